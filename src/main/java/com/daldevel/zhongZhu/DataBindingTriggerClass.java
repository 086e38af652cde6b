/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.daldevel.zhongZhu;

public class DataBindingTriggerClass {
}
