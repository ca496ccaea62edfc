/*
 * Parses a JSON string into the given class with JsonParser. It throws an Exception for null input
 * and replaces any parse failure with an Exception that carries the raw text.
 */
package unnamed;

public class JsonUtils {
    public static <T> T fromJson(String jsonString, Class<T> clazz) throws Exception {
        T tRequestResponse;
        if(jsonString == null){
            throw new Exception("The Json is Null: ");
        }

        try{
            JsonParser<T> parser = new JsonParser<>();
            tRequestResponse =parser.parse(jsonString,clazz);
        }catch (Exception e){
            throw new Exception("error json:" +  jsonString);
        }
        return tRequestResponse;
    }
}
