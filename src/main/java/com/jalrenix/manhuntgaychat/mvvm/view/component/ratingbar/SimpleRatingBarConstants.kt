package com.jalrenix.manhuntgaychat.mvvm.view.component.ratingbar

class SimpleRatingBarConstants {

    companion object{
        /**
         * All values are read-only defaults for the rating bar.
         */
        @JvmStatic
        val flag: Boolean = false


        /**
         * The default maximum rating.
         */
        @JvmStatic
        val maxRating: Int = 5

        /**
         * The default rating.
         */
        @JvmStatic
        val defaultRating: Float = 2.5f

        /**
         * The default star padding.
         */
        @JvmStatic
        val starPadding: Int = 10

        /**
         * The default star size.
         */
        @JvmStatic
        val starSize: Int = 48


    }

}
