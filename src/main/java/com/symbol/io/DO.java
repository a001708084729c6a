package com.symbol.io;

/**
 * DO ports. Nothing calls their natives yet.
 */
public class DO
{
  public static class PortConfig
  {
  }
}
