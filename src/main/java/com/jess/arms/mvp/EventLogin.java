/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.jess.arms.mvp;

public class EventLogin {
}
