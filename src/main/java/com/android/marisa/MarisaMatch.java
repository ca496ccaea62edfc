/*
 * Runs dictionary queries against a file path. The plain query methods open a MarisaDictionary for
 * the path on every call and pass the query through unchanged. The checked wrappers first require
 * a non-empty path that exists, returning null and logging otherwise. Their results are lines of
 * the form key, tab, JSON text, and parse turns the JSON part into a display name. lookupFromKey
 * and reverseLookupFromId return the dictionary's string unparsed. predictiveSearchExactlyFromPath
 * repeats the exact-match query over every matching dictionary file in a directory.
 */
package com.android.marisa;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对native库marisamatch的封装，为上层提供接口。On the JVM, MarisaDictionary stands in for the library.
 */
public class MarisaMatch {
    private static final String TAG = MarisaMatch.class.getSimpleName();

    // The native library marisamatch has no JVM build; MarisaDictionary does its work in Java.

    /**
     * 处理native返回的HashMap<String, String>：
     * 每个value用"\t"拆分后取第二部分并解析，key保持不变。
     * @return HashMap
     */
    private HashMap<String, String> handleHashMapValue(HashMap hashMap) {
        // Keeps every key and replaces each value with the name parsed from the text after its
        // first tab; a value whose JSON cannot be read is kept as a null entry, not dropped.
        HashMap<String, String> splitHashMap = new HashMap<>();
        Set<Map.Entry<String, String>> entrySet = hashMap.entrySet();

        for (Map.Entry<String, String> entry : entrySet) {
            String marisaValue = entry.getValue();
            if( marisaValue != null){
                // 用"\t"拆分
                marisaValue = marisaValue.split("\t")[1];
            }

            String realName = parse(marisaValue);
            splitHashMap.put(entry.getKey(), realName);

        }

        return splitHashMap;
    }

    /**
     * 在结果中查找第一部分与inputString相等的value，并解析其第二部分
     * @return String
     */
    private String handleHashMapValueExactly(HashMap hashMap,String inputString) {

        // Stops at the first entry whose text before the tab equals inputString and parses the
        // rest; since HashMap order is not defined, which of several equal entries wins is not
        // fixed, and null means no match or unreadable JSON.
        String cvName = null;
        // Logged at error level on every call, including when the map is empty.
        Log.e(TAG,"rstHashMap.size() : " + hashMap.size());
        Set<Map.Entry<String, String>> entrySet = hashMap.entrySet();

        for (Map.Entry<String, String> entry : entrySet) {
            String marisaValue = entry.getValue();
            if( marisaValue != null){
                // 用"\t"拆分
                String[] valueArr  = marisaValue.split("\t");
                //第一部分与输入相等时才返回
                if(valueArr[0].equals(inputString)){
                    cvName = parse(valueArr[1]);
                    break;
                }
            }
        }

        return cvName;
    }

    /**
     * 解析value：取data中的name，如果有marker则取marker中的type
     * @return String
     */
    private String parse(String string) {
        // Example: {"data":"{\"name\":\"A\"}"} gives "A"; if data also has
        // "marker":"{\"level\":1,\"type\":\"T\"}", the result becomes "T"; a data object with
        // neither key gives null.
        String name = null;

        try {
            JSONObject jsonObject = new JSONObject(string);
            String jData = jsonObject.getString("data");

            JSONObject dataObject = new JSONObject(jData);
            if (dataObject.has("name")) {
                name = dataObject.getString("name");
            }

            if (dataObject.has("marker")) {
                String jMarker = dataObject.getString("marker");
                JSONObject markerObject = new JSONObject(jMarker);
                // The level value is not used, but getString still throws when it is missing, so a
                // marker without level makes the whole result null even when a name was already
                // read.
                markerObject.getString("level");
                // The marker's type replaces any name read above.
                name = markerObject.getString("type");
            }


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return name;
    }

    /**
     * No path check here; callers wanting the empty or missing path guard use lookupFromKey.
     */
    public String lookup(String rstDirectory, String key) {
        return MarisaDictionary.open(rstDirectory).lookup(key);
    }

    public ArrayList<String> predictiveSearchLimited(String rstDirectory,
                                                     String key,
                                                     int limitLen) {
        return MarisaDictionary.open(rstDirectory).predictiveSearch(key, limitLen);
    }

    public HashMap<String, String> predictiveSearch(String rstDirectory, String key) {
        return MarisaDictionary.open(rstDirectory).predictiveSearchById(key);
    }

    /**
     * Asks for a single predictive hit and returns it raw, or null when there is none.
     */
    public String predictiveSearchExactly(String rstDirectory,String key) {
        ArrayList<String> first = MarisaDictionary.open(rstDirectory).predictiveSearch(key, 1);
        return first.isEmpty() ? null : first.get(0);
    }

    public HashMap<String, String> commonPrefixSearch(String rstDirectory,
                                                      String key) {
        return MarisaDictionary.open(rstDirectory).commonPrefixSearch(key);
    }

    public String reverseLookup(String sourcePath,String id) {
        return MarisaDictionary.open(sourcePath).reverseLookup(id);
    }

    public String commonPrefixSearchExactly(String rstDirectory, String key) {

        // Empty and missing paths are both logged and give null; an existing path is accepted
        // whether it is a file or a directory.
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        HashMap<String,String> commonPrefixSearchmap = commonPrefixSearch(rstDirectory, key);
        // The map comes straight from commonPrefixSearch, so the exact match is chosen by
        // comparing each value's text before the tab with key.
        return handleHashMapValueExactly(commonPrefixSearchmap,key);
    }

    public HashMap<String, String> commonPrefixSearchFromKey(String rstDirectory, String key) {
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        HashMap<String, String> commonPrefixSearchmap = commonPrefixSearch(rstDirectory, key);
        // Each value is reduced to its parsed name, keeping the same keys.
        HashMap<String, String> rst = handleHashMapValue(commonPrefixSearchmap);
        return rst;
    }

    public String lookupFromKey(String rstDirectory, String key) {
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        // Returned as the dictionary gives it, without the tab split or JSON parsing the other
        // wrappers apply.
        String lookupStr = lookup(rstDirectory, key);
        return lookupStr;
    }




    public String predictiveSearchExactlyFromKey(String rstDirectory, String key) {
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        String rst = predictiveSearchExactly(rstDirectory,key);
        if (rst != null ) {

            String[] valueArr  = rst.split("\t");
            // Only the one top hit is compared, so with key "abc" and a top hit beginning "abcd"
            // followed by a tab the result is null, even if "abc" exists further down.
            if(valueArr[0].equals(key)){
                String cvname = parse(valueArr[1]);
                return cvname;
            }

            return null;
        }
        return null;
    }
    //循环判断是否存在相等的key，如果有，就返回需要的结果

    public String predictiveSearchExactlyFromPath(String directory, String key) {

        if (TextUtils.isEmpty(directory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(directory);
        // Unlike the other wrappers, this path must be a directory, because its dictionary files
        // are listed below.
        if (!file.exists() || file.isFile()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        //把所有的符合条件的文件筛选出来
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                // Lower-casing makes the suffix check case-blind, so "DATA.MKV" and "x.ekv" are
                // both accepted.
                String tmp = s.toLowerCase();
                if(tmp.endsWith(".mkv")){
                    return true;
                }
                if(tmp.endsWith(".ekv")){
                    return true;
                }

                return false;
            }
        };

        File[] filesArray = new File(directory).listFiles(filenameFilter);

        // A null array, returned when the directory cannot be read, is handled the same as finding
        // no dictionary files.
        if(filesArray == null || filesArray.length == 0){
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        // Files are tried in listFiles order and the first exact match wins; later files are not
        // searched.
        for (File rstFile : filesArray) {
            String rstDirectory = rstFile.getAbsolutePath();
            String rst = predictiveSearchExactly(rstDirectory,key);
            if (rst != null ) {
                String[] valueArr  = rst.split("\t");
                if(valueArr[0].equals(key)){
                    String cvname = parse(valueArr[1]);
                    return cvname;
                }
            }
        }

        return null;
    }


    public HashMap<String, String> predictiveSearchFromKey(String rstDirectory, String key){
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        // Same as predictiveSearchFromKey's parsing in commonPrefixSearchFromKey: keys kept,
        // values replaced by parsed names.
        return handleHashMapValue(predictiveSearch(rstDirectory,key));
    }


    public String reverseLookupFromId(String rstDirectory, String uuid){
        if (TextUtils.isEmpty(rstDirectory)) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }

        File file = new File(rstDirectory);
        if (!file.exists()) {
            Log.e(TAG, "this file is not in the directory");
            return null;
        }
        // The whole id must be decimal digits: "0042" passes, while "12a" or "-1" return null
        // without touching the dictionary.
        if(TextUtils.isEmpty(uuid) || !Pattern.compile("[0-9]*").matcher(uuid).matches()){
            return null;
        }

        return reverseLookup(rstDirectory,uuid);
    }

}
