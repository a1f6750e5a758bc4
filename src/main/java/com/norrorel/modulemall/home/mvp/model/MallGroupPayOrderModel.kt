/*
 * Implements MallGroupPayOrderContract.Model with no members, so it sends no requests.
 */
package com.norrorel.modulemall.home.mvp.model

import com.norrorel.modulemall.home.mvp.contact.MallGroupPayOrderContract

class MallGroupPayOrderModel : MallGroupPayOrderContract.Model {
}
