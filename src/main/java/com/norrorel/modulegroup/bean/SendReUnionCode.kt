/*
 * An empty class with no fields, so its instances carry no data.
 */
package com.norrorel.modulegroup.bean

class SendReUnionCode
