/*
 * Declares nothing inside, so a TagBar instance holds no state.
 */
package com.lorridor.bean;

public class TagBar {
}
