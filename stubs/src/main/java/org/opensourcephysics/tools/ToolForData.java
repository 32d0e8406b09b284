package org.opensourcephysics.tools;

/**
 * Stand-in for the physics library's ToolForData. There is no data tool here: a plain holder.
 */
public class ToolForData {
  private static ToolForData tool;

  /** Sets the data tool. */
  public static void setTool(ToolForData newTool) { tool = newTool; }
}
