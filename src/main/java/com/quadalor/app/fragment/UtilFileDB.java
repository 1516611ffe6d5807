/*
 * Static helpers that pass string put, read and remove calls through to a given ACache, plus a
 * read of the entry under the key "stscimage".
 */
package com.quadalor.app.fragment;

import com.quadalor.app.utils.cache.ACache;

public class UtilFileDB {


    public static final void ADDFile(ACache aCache, String key, String content){
        aCache.put(key, content);
    }

    public static final  String SELETEFile(ACache aCache, String key){
        return  aCache.getAsString(key);
    }

    public static final  void DELETEFile(ACache aCache, String key){
        aCache.remove(key);
    }

     public static final String LOGINIMGURL(ACache aCache){

         return  aCache.getAsString("stscimage");
     }



}
