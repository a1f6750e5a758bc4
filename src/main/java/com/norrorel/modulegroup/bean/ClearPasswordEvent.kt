/*
 * An empty class whose instances carry nothing beyond their type.
 */
package com.norrorel.modulegroup.bean

class ClearPasswordEvent {
}
