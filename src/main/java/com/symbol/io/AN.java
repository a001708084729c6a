package com.symbol.io;

/**
 * AN ports. Nothing calls their natives yet.
 */
public class AN
{
  public static class PortConfig
  {
  }
}
