package com.ixdavia.naeem.gcbygrammatically.Utills

import java.text.DecimalFormat

// Server Error Codes Handler
object ServerErrors {
    // When true, getServerError returns the developer messages instead of the user messages
    @JvmStatic var developer = false

    // For User Validation
    @JvmStatic var checkStatus = true
    /**
     * All messages are public vars, so any caller can replace a text at run time and
     * getServerError will return the new value.
     */
    @JvmStatic var user_101 = "Please Enter a valid Email Address." // INVALID_EMAIL
    @JvmStatic var user_102 = "Please Enter a Email Address." // REQUIRED_EMAIL
    @JvmStatic var user_103 = "Please Enter a valid Password ." // INVALID_PASSWORD
    @JvmStatic var user_104 = "Please Enter a Password." // REQUIRED_PASSWORD
    @JvmStatic var user_105 = "Something went wrong! Please try again"
    @JvmStatic var user_106 = "Something Went Wrong!! Please Try Again"
    @JvmStatic var user_107 = "Something Went Wrong!!! Please Try Again"
    @JvmStatic var user_108 = "Something Went Wrong, please Try Again!"
    @JvmStatic var user_109 = "Please Enter a valid User Name" // INVALID_USERNAME
    @JvmStatic var user_110 = "Please Enter a User Name." // REQUIRED_USERNAME.
    @JvmStatic var user_111 = "Something went wrong." // INVALID_POST_REQUEST
    @JvmStatic var user_112 = "Something went wrong.." // INVALID_PLATFORM
    @JvmStatic var user_113 = "Something went wrong" // REQUIRED_PLATFORM
    @JvmStatic var user_114 = "Please fill all required fields!" // REQUIRED_FIELDS
    @JvmStatic var user_115 = "Please enter a valid data formate" // INVALID_FORMAT
    @JvmStatic var user_116 = "No Record Found" // NO_RECORD


    @JvmStatic var user_117 = "Something went wrong please try again later" // DB_UPDATE_ERROR
    @JvmStatic var user_118 = "Something went wrong please try again later" // Private Error
    /**
     * Code 122 has no developer text, so getServerError returns this message in both modes.
     */
    @JvmStatic var user_122 = "Image size is too large"

    @JvmStatic var user_120 = "An account is already exist with this email." // USER_ALREADY_EXIST

    /**
     * Code 200 is mapped here too, so a success response passed to getServerError returns this
     * text rather than the default.
     */
    @JvmStatic var user_200 = "Success." // SUCCESS_RESP

    @JvmStatic var user_300 = "Something Went Wrong, please Try Again!!" // Please fill all required fields!
    @JvmStatic var user_301 = "Please use different email address." // Email is already registered. Please use different email address.
    @JvmStatic var user_302 = "Something Went Wrong, please Try Again!!!" // invalid format given
    @JvmStatic var user_303 = "Something Went Wrong: Please Try Again" // Unable to update record.
    @JvmStatic var user_304 = "Something Went Wrong:: Please Try Again" // user registered successfully But unable to send confirmation email
    @JvmStatic var user_305 = "Something Went Wrong::: Please Try Again" // No user found.
    @JvmStatic var user_306 = "Unable to login account"
    @JvmStatic var user_307 = "Something Went Wrong, please Try Again:" // unable to login in new version.
    @JvmStatic var user_308 = "Something Went Wrong, please Try Again::" // 'Please fill all required fields!
    @JvmStatic var user_309 = "Something went wrong please try again later" // Unable to login with this account. Please sign up with this info
    @JvmStatic var user_310 = "Something Went Wrong, please Try Again:::" // Please fill all required fields
    @JvmStatic var user_311 = "Something Went Wrong: Please Try Again!" // Something went wrong please login again.
    @JvmStatic var user_312 = "Email or Password you entered is incorrect." // Email or Password you entered is incorrect.
    @JvmStatic var user_313 = "Please Verify Your Account!" // Please Verify Your Account!
    @JvmStatic var user_314 = "Something went wrong please try again later" // Token not generated.
    @JvmStatic var user_315 = "Something Went Wrong: Please Try Again!!" // unable to perform action.
    @JvmStatic var user_316 = "Something Went Wrong: Please Try Again!!!" // Something went wrong please try again later
    @JvmStatic var user_317 = "Email has not been sent." // Email has not been sent.
    @JvmStatic var user_318 = "Something went wrong please try again later" // invalid user info.
    @JvmStatic var user_319 = "(Something went wrong, please try again)" // No Record Found!
    @JvmStatic var user_320 = "(Something went wrong, please try again!)" // No Record Found!
    @JvmStatic var user_321 = "Query limit exceeded." // Query limit exceeded.
    @JvmStatic var user_322 = "Word limit exceeded" // Word limit exceeded
    @JvmStatic var user_323 = "Please enter a valid content and check again" // Unable to break content
    @JvmStatic var user_324 = "(Something went wrong, please try again!!)" // Invalid format.
    @JvmStatic var user_325 = "(Something went wrong, please try again!!!)" // Content id is required.
    @JvmStatic var user_326 = "(Something went wrong, please try again:)" // Invalid format.
    @JvmStatic var user_327 = "(Something went wrong, please try again::)" // Query is required.
    @JvmStatic var user_328 = "(Something went wrong, please try again:::)" // Invalid query format.
    @JvmStatic var user_329 = "Please try again." // invalid query.
    @JvmStatic var user_330 = "(Something went wrong: Please try again!)" // Unable to update record.
    @JvmStatic var user_331 = "(Something went wrong: Please try again!!)" // Something went wrong please try again
    @JvmStatic var user_332 = "(Something went wrong: Please try again!!!)" // Some parameters are missing.
    @JvmStatic var user_333 = "(Something went wrong: Please try again!!!!)" // some parameters are missing.
    @JvmStatic var user_334 = "Please try again." // Invalid plan.
    @JvmStatic var user_335 = "(Something went wrong! Please try again:)" // Unable to get record
    @JvmStatic var user_336 = "(Something went wrong! Please try again::)" // unable to update plan.
    @JvmStatic var user_337 = "(Something went wrong! Please try again:::)" // No Record Found!
    @JvmStatic var user_338 = "Unable to send email." // unable to send email.
    @JvmStatic var user_339 = "Something went wrong: Please try again:" // Something went wrong!
    @JvmStatic var user_340 = "Something went wrong: Please try again::" // Unable to update record.
    /**
     * Codes 341 and 342 have no developer text and return the user message in both modes.
     */
    @JvmStatic var user_341 = "Please enter a valid user name"
    @JvmStatic var user_342 = "The email you entered is incorrect"

    /**
     * Code 404 takes this user text; in developer mode it returns developer_404.
     */
    @JvmStatic var user_404 = "Something went wrong: Please try again:::" // Special Case for Moving Api or Close Api in Future.

    /**
     * Returned for every code not matched in getServerError, in both developer and user mode.
     */
    @JvmStatic var default = "Something went wrong! Please try again!" //Default

    // Developer Error Messages
    @JvmStatic var developer_101 = "INVALID_EMAIL."
    @JvmStatic var developer_102 = "REQUIRED_EMAIL."
    @JvmStatic var developer_103 = "INVALID_PASSWORD."
    @JvmStatic var developer_104 = "REQUIRED_PASSWORD."
    /**
     * Codes 105 to 108 have developer texts about tokens and client ids, while their user texts
     * are generic retry messages.
     */
    @JvmStatic var developer_105 = "INVALID_TOKEN."
    @JvmStatic var developer_106 = "REQUIRED_TOKEN."
    @JvmStatic var developer_107 = "INVALID_CLIENTID."
    @JvmStatic var developer_108 = "REQUIRED_CLIENTID."
    @JvmStatic var developer_109 = "INVALID_USERNAME."
    @JvmStatic var developer_110 = "REQUIRED_USERNAME."
    @JvmStatic var developer_111 = "INVALID_POST_REQUEST."
    @JvmStatic var developer_112 = "INVALID_PLATFORM."
    @JvmStatic var developer_113 = "REQUIRED_PLATFORM."
    @JvmStatic var developer_114 = "REQUIRED_FIELDS"
    @JvmStatic var developer_115 = "INVALID_FORMAT"
    @JvmStatic var developer_116 = "NO_RECORD"


    @JvmStatic var developer_117 = "DB_UPDATE_ERROR"
    @JvmStatic var developer_118 = "PRIVATE_ERROR"

    /**
     * There is no code 119 or 121 in either set, so those codes fall to default.
     */
    @JvmStatic var developer_120 = "User already exist."

    @JvmStatic var developer_200 = "SUCCESS_RESP."


    @JvmStatic var developer_404 = "Special Case for Moving Api or Close Api in Future."

    // Developer Error Messages
    @JvmStatic var developer_300 = "Please fill all required fields!"
    @JvmStatic var developer_301 = "Email is already registered. Please use different email address."
    @JvmStatic var developer_302 = "invalid format given"
    @JvmStatic var developer_303 = "Unable to update record."
    @JvmStatic var developer_304 = "user registered successfully But unable to send confirmation email"
    @JvmStatic var developer_305 = "no user found."
    @JvmStatic var developer_306 = "unable to login account"
    @JvmStatic var developer_307 = "unable to login in new version."
    @JvmStatic var developer_308 = "'Please fill all required fields!"
    @JvmStatic var developer_309 = "Unable to login with this account. Please sign up with this info"
    @JvmStatic var developer_310 = "Please fill all required fields"
    @JvmStatic var developer_311 = "Something went wrong please login again."
    @JvmStatic var developer_312 = "Email or Password you entered is incorrect."
    @JvmStatic var developer_313 = "Please Verify Your Account!"
    @JvmStatic var developer_314 = "Token not generated."
    @JvmStatic var developer_315 = "unable to perform action."
    @JvmStatic var developer_316 = "Something went wrong please try again later"
    @JvmStatic var developer_317 = "Email has not been sent."
    @JvmStatic var developer_318 = "invalid user info."
    @JvmStatic var developer_319 = "No Record Found!"
    @JvmStatic var developer_320 = "No Record Found!"
    @JvmStatic var developer_321 = "Query limit exceeded."
    @JvmStatic var developer_322 = "Word limit exceeded"
    @JvmStatic var developer_323 = "Unable to break content"
    @JvmStatic var developer_324 = "Invalid format."
    @JvmStatic var developer_325 = "Content id is required."
    @JvmStatic var developer_326 = "Invalid format."
    @JvmStatic var developer_327 = "Query is required."
    @JvmStatic var developer_328 = "Invalid query format."
    @JvmStatic var developer_329 = "invalid query."
    @JvmStatic var developer_330 = "Unable to update record."
    @JvmStatic var developer_331 = "Something went wrong please try again"
    @JvmStatic var developer_332 = "Some parameters are missing."
    @JvmStatic var developer_333 = "some parameters are missing."
    @JvmStatic var developer_334 = "Invalid plan."
    @JvmStatic var developer_335 = "Unable to get record"
    @JvmStatic var developer_336 = "unable to update plan."
    @JvmStatic var developer_337 = "No Record Found!"
    @JvmStatic var developer_338 = "unable to send email."
    @JvmStatic var developer_339 = "Something went wrong!"
    @JvmStatic var developer_340 = "Unable to update record."

    // Get Server Messages According to Code
    @JvmStatic
    fun getServerError(code: String): String {
        // The code is reduced to its digits before matching, so "E101", "101 " and "1-0-1" all
        // select code 101. A code with no digits becomes empty and falls to default, as does any
        // code not listed, such as 119, 121 or 400.
        return when (onlyNumeric(code)) {
            "101" -> if (developer) developer_101 else user_101
            "102" -> if (developer) developer_102 else user_102
            "103" -> if (developer) developer_103 else user_103
            "104" -> if (developer) developer_104 else user_104
            "105" -> if (developer) developer_105 else user_105
            "106" -> if (developer) developer_106 else user_106
            "107" -> if (developer) developer_107 else user_107
            "108" -> if (developer) developer_108 else user_108
            "109" -> if (developer) developer_109 else user_109
            "110" -> if (developer) developer_110 else user_110
            "111" -> if (developer) developer_111 else user_111
            "112" -> if (developer) developer_112 else user_112
            "113" -> if (developer) developer_113 else user_113
            "114" -> if (developer) developer_114 else user_114
            "115" -> if (developer) developer_115 else user_115
            "116" -> if (developer) developer_116 else user_116
            "117" -> if (developer) developer_117 else user_117
            "118" -> if (developer) developer_118 else user_118
            "120" -> if (developer) developer_120 else user_120
            "122" -> if (developer) user_122 else user_122
            "200" -> if (developer) developer_200 else user_200
            "404" -> if (developer) developer_404 else user_404
            "300" -> if (developer) developer_300 else user_300
            "301" -> if (developer) developer_301 else user_301
            "302" -> if (developer) developer_302 else user_302
            "303" -> if (developer) developer_303 else user_303
            "304" -> if (developer) developer_304 else user_304
            "305" -> if (developer) developer_305 else user_305
            "306" -> if (developer) developer_306 else user_306
            "307" -> if (developer) developer_307 else user_307
            "308" -> if (developer) developer_308 else user_308
            "309" -> if (developer) developer_309 else user_309
            "310" -> if (developer) developer_310 else user_310
            "311" -> if (developer) developer_311 else user_311
            "312" -> if (developer) developer_312 else user_312
            "313" -> if (developer) developer_313 else user_313
            "314" -> if (developer) developer_314 else user_314
            "315" -> if (developer) developer_315 else user_315
            "316" -> if (developer) developer_316 else user_316
            "317" -> if (developer) developer_317 else user_317
            "318" -> if (developer) developer_318 else user_318
            "319" -> if (developer) developer_319 else user_319
            "320" -> if (developer) developer_320 else user_320
            "321" -> if (developer) developer_321 else user_321
            "322" -> if (developer) developer_322 else user_322
            "323" -> if (developer) developer_323 else user_323
            "324" -> if (developer) developer_324 else user_324
            "325" -> if (developer) developer_325 else user_325
            "326" -> if (developer) developer_326 else user_326
            "327" -> if (developer) developer_327 else user_327
            "328" -> if (developer) developer_328 else user_328
            "329" -> if (developer) developer_329 else user_329
            "330" -> if (developer) developer_330 else user_330
            "331" -> if (developer) developer_331 else user_331
            "332" -> if (developer) developer_332 else user_332
            "333" -> if (developer) developer_333 else user_333
            "334" -> if (developer) developer_334 else user_334
            "335" -> if (developer) developer_335 else user_335
            "336" -> if (developer) developer_336 else user_336
            "337" -> if (developer) developer_337 else user_337
            "338" -> if (developer) developer_338 else user_338
            "339" -> if (developer) developer_339 else user_339
            "340" -> if (developer) developer_340 else user_340
            "341" -> if (developer) user_341 else user_341
            "342" -> if (developer) user_342 else user_342
            else -> default
        }
    }

    // Rounds x to the given number of decimal places
    @JvmStatic
    fun truncateDecimal(x: Double, numberofDecimals: Int): Double {
        var d = 1.0
        for (i in 0 until numberofDecimals) {
            d *= 10.0
        }
        // Math.round goes half up on the scaled value. Example: x = 2.345, 2 decimals, d = 100, so
        // round(234.5) = 235 and the result is 2.35. A negative numberofDecimals runs no loop, so
        // d stays 1 and x rounds to a whole number.
        return Math.round(x * d) / d
    }

    // Rounds x and formats it with two decimals, or without any when the rounded value is whole
    @JvmStatic
    fun truncateDecimalSetEditText(x: Double, numberofDecimals: Int): String {
        var d = 1.0
        for (i in 0 until numberofDecimals) {
            d *= 10.0
        }
        val value = Math.round(x * d) / d
        // The fraction test scales by d, so with 0 decimals any value is whole and formats with
        // "###". Example: 3.456 at 2 decimals gives 3.46, fraction 0.46 times 100 is not zero,
        // so "3.46"; 3.0 gives "3".
        if ((value - value.toLong()) * d != 0.0) {
            // The pattern always shows two decimals whatever numberofDecimals is, so 1.234 at 3
            // decimals prints "1.23" after a second rounding by DecimalFormat.
            val decimalFormat = DecimalFormat("###0.00")
            return decimalFormat.format(value)
        }
        // Taken for whole values only.
        val decimalFormat = DecimalFormat("###")
        return decimalFormat.format(value)
    }

    // Same as truncateDecimalSetEditText, but with thousands grouping
    @JvmStatic
    fun truncateDecimalStatic(x: Double, numberofDecimals: Int): String {
        var d = 1.0
        for (i in 0 until numberofDecimals) {
            d *= 10.0
        }
        val value = Math.round(x * d) / d
        // Unlike truncateDecimalSetEditText this scales by a fixed 100, not by d. With 0 decimals
        // the rounded value is whole, so the grouped whole pattern is used. Example: 1234.567 at 2
        // decimals is 1234.57 and prints "1,234.57"; 1234.0 prints "1,234".
        if ((value - value.toLong()) * 100.0 != 0.0) {
            val decimalFormat = DecimalFormat("#,##0.00")
            return decimalFormat.format(value)
        }
        // Only whole values land here and print without decimals.
        val decimalFormat = DecimalFormat("#,###")
        return decimalFormat.format(value)
    }

    fun delAlphabets(name: String): String {
        // Removes only ASCII letters; digits, spaces and symbols remain, so "ab1 2c" becomes "1
        // 2".
        return name.replace("[a-zA-Z]+".toRegex(), "") // regex : remove letters
    }

    fun onlyNumeric(value: String): String {
        // Keeps only ASCII 0 to 9; an input with no digits returns an empty string.
        return value.replace("[^0-9]".toRegex(), "") // regex : remove non-numeric characters
    }
}
