package com.ixdavia.naeem.gcbygrammatically;

import java.util.HashMap;

public class CommonCount {

    /**
     * Package-private, so classes in this package read and write it directly; never null once
     * constructed.
     */
    HashMap<String,Integer> myData;

    // Constructor to initialize the HashMap
    public CommonCount() {
        myData = new HashMap<>();
    }




}
