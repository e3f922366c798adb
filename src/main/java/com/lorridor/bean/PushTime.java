/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorridor.bean;

public class PushTime {
}
