/*
 * Empty base type that passes only the Serializable marker to its subclasses.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
