package com.symbol.io;

/**
 * DI ports. Nothing calls their natives yet.
 */
public class DI
{
  public static class PortConfig
  {
  }
}
