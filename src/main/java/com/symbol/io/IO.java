package com.symbol.io;

/**
 * Entry point of the IO ports.
 */
public class IO
{
}
