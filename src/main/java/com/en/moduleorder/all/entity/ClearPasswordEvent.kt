/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.en.moduleorder.all.entity

class ClearPasswordEvent
