/*
 * Implements NGroupPayOrderContract.Model with no members of its own, so it issues no requests.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.norrorel.modulenewmall.home.mvp.contract.NGroupPayOrderContract

class NGroupPayOrderModel : NGroupPayOrderContract.Model {
}
