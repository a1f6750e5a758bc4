/*
 * Class with no fields; its instances differ only by identity and type.
 */
package com.norrorel.modulemain.bean

class NotificationScrollToTop
