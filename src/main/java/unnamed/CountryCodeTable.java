package unnamed;

public class CountryCodeTable {
    /**
     * Each entry is a Chinese country name, a full-width colon "：" and a two-letter ISO 3166 code.
     * Split on "：", not ":". Two entries share "CD", so the code is not a unique key.
     */
    public static final String[] countryCodes = {
            "尼日利亚：NG", "尼日尔：NE", "贝宁：BJ", "科特迪瓦：CI", "多哥：TG",
            "加纳：GH", "布基纳法索：BF", "马里：ML", "几内亚：GN", "利比里亚：LR",
            "塞拉利昂：SL", "塞内加尔：SN", "毛里塔尼亚：MR", "几内亚比绍：GW", "冈比亚：GM",
            "坦桑尼亚：TZ", "肯尼亚：KE", "乌干达：UG", "厄立特里亚：ER", "刚果东：CD",
            "卢旺达：RW", "布隆迪：BI", "南苏丹：SS", "索马里：SO", "莫桑比克：MZ",
            "赞比亚：ZM", "津巴布韦：ZW", "马达加斯加：MG", "马拉维：MW", "博茨瓦纳：BW",
            "毛里求斯：MU", "留尼旺：RE", "马约特：YT", "斯威士兰：SZ", "安哥拉：AO",
            "喀麦隆：CM", "中非共和国：CF", "乍得：TD", "加蓬：GA", "刚果金：CD",
            "刚果布：CG", "纳米比亚：NA", "所罗门：SB", "赤道几内亚：GQ", "莱索托：LS",
            "埃塞俄比亚：ET", "吉布提：DJ", "埃及：EG", "利比亚：LY", "突尼斯：TN",
            "摩洛哥：MA", "阿尔及利亚：DZ", "吉尔吉斯斯坦：KG", "乌兹别克斯坦：UZ",
            "菲律宾：PH", "越南：VN", "马来西亚：MY", "缅甸：MM", "印尼：ID",
            "泰国：TH", "委内瑞拉：VE", "厄瓜多尔：EC", "多米尼加：DO", "哥伦比亚：CO",
            "玻利维亚：BO", "巴拿马：PA", "巴基斯坦：PK", "孟加拉：BD", "尼泊尔：NP",
            "印度：IN", "南非：ZA", "沙特：SA", "约旦：JO", "阿联酋：AE",
            "科威特：KW", "伊拉克：IQ", "黎巴嫩：LB"
    };
    /**
     * Empty until something assigns a selection.
     */
    public static String selectedCountry = "";

}
