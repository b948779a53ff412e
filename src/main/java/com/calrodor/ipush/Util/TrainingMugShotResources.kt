/*
 * Supplies drawable resource IDs for teacher portraits, drawn uniformly from one of two fixed
 * pools, one female and one male. The pools are built once, when the object is first used, and
 * never change. Callers keep the returned ID and load it as a drawable.
 */
package com.calrodor.ipush.Util

import androidx.annotation.DrawableRes
import com.calrodor.ipush.R

/**
 * Mug shots for the training teachers; each call picks one at random.
 */
object TrainingMugShotResources {

    /**
     * Thirty female portraits. random() picks an index uniformly, so each portrait has a
     * one-in-thirty chance per call, and the same one can come up on consecutive calls.
     */
    private val femaleMugShots = listOf(
        R.drawable.mug_shot_training_female1,
        R.drawable.mug_shot_training_female2,
        R.drawable.mug_shot_training_female3,
        R.drawable.mug_shot_training_female4,
        R.drawable.mug_shot_training_female5,
        R.drawable.mug_shot_training_female6,
        R.drawable.mug_shot_training_female7,
        R.drawable.mug_shot_training_female8,
        R.drawable.mug_shot_training_female9,
        R.drawable.mug_shot_training_female10,
        R.drawable.mug_shot_training_female11,
        R.drawable.mug_shot_training_female12,
        R.drawable.mug_shot_training_female13,
        R.drawable.mug_shot_training_female14,
        R.drawable.mug_shot_training_female15,
        R.drawable.mug_shot_training_female16,
        R.drawable.mug_shot_training_female17,
        R.drawable.mug_shot_training_female18,
        R.drawable.mug_shot_training_female19,
        R.drawable.mug_shot_training_female20,
        R.drawable.mug_shot_training_female21,
        R.drawable.mug_shot_training_female22,
        R.drawable.mug_shot_training_female23,
        R.drawable.mug_shot_training_female24,
        R.drawable.mug_shot_training_female25,
        R.drawable.mug_shot_training_female26,
        R.drawable.mug_shot_training_female27,
        R.drawable.mug_shot_training_female28,
        R.drawable.mug_shot_training_female29,
        R.drawable.mug_shot_training_female30,
    )

    /**
     * Fifteen male portraits, so each has a one-in-fifteen chance per call. Both lists are
     * non-empty, which random() needs because it throws on an empty list.
     */
    private val maleMugShots = listOf(
        R.drawable.mug_shot_training_male1,
        R.drawable.mug_shot_training_male2,
        R.drawable.mug_shot_training_male3,
        R.drawable.mug_shot_training_male4,
        R.drawable.mug_shot_training_male5,
        R.drawable.mug_shot_training_male6,
        R.drawable.mug_shot_training_male7,
        R.drawable.mug_shot_training_male8,
        R.drawable.mug_shot_training_male9,
        R.drawable.mug_shot_training_male10,
        R.drawable.mug_shot_training_male11,
        R.drawable.mug_shot_training_male12,
        R.drawable.mug_shot_training_male13,
        R.drawable.mug_shot_training_male14,
        R.drawable.mug_shot_training_male15,
    )

    /**
     * Uses Kotlin's default Random and remembers nothing between calls, so two teachers may get
     * the same portrait.
     */
    @DrawableRes
    fun getRandomFemaleMugShot(): Int = femaleMugShots.random()

    @DrawableRes
    fun getRandomMaleMugShot(): Int = maleMugShots.random()
}
