/*
 * A type with no fields or methods; instances hold no share data.
 */
package com.lorridor.bean;

public class ShareInfo {
}
