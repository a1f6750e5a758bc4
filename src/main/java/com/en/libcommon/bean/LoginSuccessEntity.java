/*
 * Empty serializable type that carries no data of its own.
 */
package com.en.libcommon.bean;

import java.io.Serializable;

public class LoginSuccessEntity implements Serializable {
}
