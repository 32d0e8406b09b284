package org.opensourcephysics.tools;

/**
 * Stand-in for the physics library's ToolForDataFull. There is no data tool here: a plain holder.
 */
public class ToolForDataFull extends ToolForData {
}
