package org.colos.ejs.library.utils;

/**
 * Stand-in for the simulation runtime's VideoUtilClass. There is no video tool here: a plain holder.
 */
public class VideoUtilClass {
}
