/*
 * Holds a user's name and email, both defaulting empty, with a readable toString.
 */
package com.calrodor.ipush.bean

data class UserData(val name: String = "", val email: String = "") {
    override fun toString(): String {
        return "UserData(name='$name', email='$email')"
    }
}
