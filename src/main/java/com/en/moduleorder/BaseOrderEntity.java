/*
 * Empty supertype extended by AbroadOrderEntity and GroupBuyOrderEntity; it declares no members of
 * its own.
 */
package com.en.moduleorder;

public class BaseOrderEntity {
}
