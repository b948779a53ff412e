/*
 * View model with no members of its own; everything comes from BaseApiViewModel.
 */
package com.calrodor.ipush.api.apiviewmodel

import com.calrodor.ipush.api.BaseApiViewModel

class ExchangeDetailApiViewModel: BaseApiViewModel() {
}
