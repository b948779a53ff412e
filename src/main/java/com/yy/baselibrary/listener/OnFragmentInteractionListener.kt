/*
 * Single callback signalling a return from a fragment.
 */
package com.yy.baselibrary.listener

/**
 * fragment监听器
 */
interface OnFragmentInteractionListener {
    fun onBackFromFragment()
}
