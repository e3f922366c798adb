/*
 * Holds the app config carried by the init reply; declares no fields.
 */
package com.lorridor.bean;

public class ConfigInfo {
}
