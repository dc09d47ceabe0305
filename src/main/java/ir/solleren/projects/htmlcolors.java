/*
 * Holds named HTML and CSS colour constants as Android colour ints in public static fields. Every
 * field starts at 0 and gets its value only when _process_globals runs, so a read before that call
 * returns 0 instead of the named colour. Several names share one value: spelling pairs such as
 * gray and grey, and the synonym pairs cyan and aqua and magenta and fuchsia, are given identical
 * numbers. The fields are not final, so a write from any module changes what every later reader
 * sees.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.keywords.Common;

public class htmlcolors {
    /**
     * The colour values live only in the static fields, not in this instance.
     */
    private static htmlcolors mostCurrent = new htmlcolors();
    /**
     * Fields are declared in no particular order and stay 0 here until _process_globals assigns
     * them.
     */
    public static int _color_lightslategrey = 0;
    public static int _color_darkviolet = 0;
    /**
     * After initialization this holds the same value as _color_aqua.
     */
    public static int _color_cyan = 0;
    public static int _color_darkslateblue = 0;
    public static int _color_bisque = 0;
    public static int _color_lightgrey = 0;
    public static int _color_khaki = 0;
    public static int _color_darkgray = 0;
    public static int _color_saddlebrown = 0;
    public static int _color_blanchedalmond = 0;
    public static int _color_darkblue = 0;
    public static int _color_lightcoral = 0;
    public static int _color_orangered = 0;
    public static int _color_moccasin = 0;
    public static int _color_azure = 0;
    public static int _color_lightgoldenrodyellow = 0;
    public static int _color_skyblue = 0;
    public static int _color_deepskyblue = 0;
    public static int _color_chartreuse = 0;
    public static int _color_mediumpurple = 0;
    public static int _color_lightyellow = 0;
    public static int _color_violet = 0;
    public static int _color_palevioletred = 0;
    public static int _color_dimgrey = 0;
    public static int _color_rosybrown = 0;
    public static int _color_honeydew = 0;
    public static int _color_mediumblue = 0;
    public static int _color_darkseagreen = 0;
    public static int _color_limegreen = 0;
    public static int _color_paleturquoise = 0;
    public static int _color_mediumorchid = 0;
    public static int _color_burlywood = 0;
    public static int _color_silver = 0;
    public static int _color_papayawhip = 0;
    public static int _color_chocolate = 0;
    public static int _color_lightsteelblue = 0;
    public static int _color_pink = 0;
    public static int _color_darkgreen = 0;
    public static int _color_sienna = 0;
    public static int _color_seashell = 0;
    public static int _color_thistle = 0;
    public static int _color_yellow = 0;
    public static int _color_lightseagreen = 0;
    public static int _color_cornsilk = 0;
    public static int _color_blueviolet = 0;
    public static int _color_tomato = 0;
    public static int _color_cornflowerblue = 0;
    public static int _color_sandybrown = 0;
    public static int _color_gold = 0;
    public static int _color_springgreen = 0;
    public static int _color_gray = 0;
    public static int _color_slategrey = 0;
    public static int _color_mediumvioletred = 0;
    public static int _color_crimson = 0;
    public static int _color_darkcyan = 0;
    public static int _color_ivory = 0;
    public static int _color_darkmagenta = 0;
    public static int _color_wheat = 0;
    public static int _color_indianred = 0;
    public static int _color_darkorchid = 0;
    public static int _color_whitesmoke = 0;
    public static int _color_mintcream = 0;
    public static int _color_lightpink = 0;
    public static int _color_black = 0;
    public static int _color_teal = 0;
    public static int _color_cadetblue = 0;
    public static int _color_beige = 0;
    public static int _color_darkkhaki = 0;
    public static int _color_blue = 0;
    public static int _color_darkslategray = 0;
    public static int _color_royalblue = 0;
    public static int _color_seagreen = 0;
    public static int _color_purple = 0;
    public static int _color_orchid = 0;
    public static int _color_forestgreen = 0;
    public static int _color_darksalmon = 0;
    public static int _color_palegreen = 0;
    public static int _color_navy = 0;
    public static int _color_lightslategray = 0;
    public static int _color_rebeccapurple = 0;
    public static int _color_greenyellow = 0;
    public static int _color_red = 0;
    public static int _color_aqua = 0;
    public static int _color_white = 0;
    public static int _color_dodgerblue = 0;
    public static int _color_lightblue = 0;
    public static int _color_olive = 0;
    public static int _color_coral = 0;
    public static int _color_peachpuff = 0;
    public static int _color_darkolivegreen = 0;
    public static int _color_darkturquoise = 0;
    public static int _color_darkgrey = 0;
    public static int _color_lavender = 0;
    public static int _color_lightgray = 0;
    public static int _color_gainsboro = 0;
    public static int _color_tan = 0;
    public static int _color_plum = 0;
    public static int _color_midnightblue = 0;
    public static int _color_powderblue = 0;
    public static int _color_dimgray = 0;
    public static int _color_lemonchiffon = 0;
    public static int _color_salmon = 0;
    public static int _color_lightgreen = 0;
    public static int _color_brown = 0;
    public static int _color_goldenrod = 0;
    public static int _color_steelblue = 0;
    public static int _color_lightsalmon = 0;
    public static int _color_darkred = 0;
    public static int _color_snow = 0;
    public static int _color_olivedrab = 0;
    public static int _color_yellowgreen = 0;
    public static int _color_indigo = 0;
    public static int _color_lawngreen = 0;
    /**
     * After initialization this holds the same value as _color_fuchsia.
     */
    public static int _color_magenta = 0;
    public static int _color_aquamarine = 0;
    public static int _color_floralwhite = 0;
    public static int _color_antiquewhite = 0;
    public static int _color_hotpink = 0;
    public static int _color_turquoise = 0;
    public static int _color_peru = 0;
    public static int _color_fuchsia = 0;
    public static int _color_firebrick = 0;
    public static int _color_aliceblue = 0;
    public static int _color_darkgoldenrod = 0;
    public static int _color_navajowhite = 0;
    public static int _color_lavenderblush = 0;
    public static int _color_mediumspringgreen = 0;
    public static int _color_slategray = 0;
    public static int _color_mistyrose = 0;
    public static int _color_linen = 0;
    public static int _color_darkorange = 0;
    public static int _color_slateblue = 0;
    public static int _color_lightcyan = 0;
    public static int _color_lightskyblue = 0;
    public static int _color_mediumseagreen = 0;
    public static int _color_mediumturquoise = 0;
    public static int _color_deeppink = 0;
    public static int _color_ghostwhite = 0;
    public static int _color_green = 0;
    public static int _color_lime = 0;
    public static int _color_mediumaquamarine = 0;
    public static int _color_oldlace = 0;
    public static int _color_grey = 0;
    public static int _color_orange = 0;
    public static int _color_darkslategrey = 0;
    public static int _color_mediumslateblue = 0;
    public static int _color_maroon = 0;
    public static int _color_palegoldenrod = 0;
    /**
     * These sibling module references are not read by any code in this module.
     */
    public Common __c = null;
    public projectconfig _projectconfig = null;
    public projectutils _projectutils = null;
    public materialcolors _materialcolors = null;
    public textutils _textutils = null;
    public colorutils _colorutils = null;
    public securityutils _securityutils = null;
    public viewutils _viewutils = null;

    public static Object getObject() {
        // A code module is used only through its static members, so it has no instance object to
        // return.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Assigns each colour field exactly once. Run it before any code reads these fields, because
     * until then each one reads as 0.
     */
    public static String _process_globals() throws Exception {
        // Each value is an opaque ARGB int, equal to black's value plus the colour's 24-bit RGB,
        // which is why all of them are negative.
        _color_lightslategrey = -8943463;
        _color_darkviolet = -7077677;
        _color_cyan = -16711681;
        _color_darkslateblue = -12042869;
        _color_bisque = -6972;
        _color_lightgrey = -2894893;
        _color_khaki = -989556;
        _color_darkgray = -5658199;
        _color_saddlebrown = -7650029;
        _color_blanchedalmond = -5171;
        _color_darkblue = -16777077;
        _color_lightcoral = -1015680;
        _color_orangered = -47872;
        _color_moccasin = -6987;
        _color_azure = -983041;
        _color_lightgoldenrodyellow = -329006;
        _color_skyblue = -7876885;
        _color_deepskyblue = -16728065;
        _color_chartreuse = -8388864;
        _color_mediumpurple = -7114533;
        _color_lightyellow = -32;
        _color_violet = -1146130;
        _color_palevioletred = -2396013;
        _color_dimgrey = -9868951;
        _color_rosybrown = -4419697;
        _color_honeydew = -983056;
        _color_mediumblue = -16777011;
        _color_darkseagreen = -7357297;
        _color_limegreen = -13447886;
        _color_paleturquoise = -5247250;
        _color_mediumorchid = -4565549;
        _color_burlywood = -2180985;
        _color_silver = -4144960;
        _color_papayawhip = -4139;
        _color_chocolate = -2987746;
        _color_lightsteelblue = -5192482;
        _color_pink = -16181;
        _color_darkgreen = -16751616;
        _color_sienna = -6270419;
        _color_seashell = -2578;
        _color_thistle = -2572328;
        // Yellow's -256 also appears in the _islightmaterialcolor table, so that check returns
        // true for this field.
        _color_yellow = -256;
        _color_lightseagreen = -14634326;
        _color_cornsilk = -1828;
        _color_blueviolet = -7722014;
        _color_tomato = -40121;
        _color_cornflowerblue = -10185235;
        _color_sandybrown = -744352;
        _color_gold = -10496;
        _color_springgreen = -16711809;
        // _color_grey is assigned this same value further down, so either spelling works.
        _color_gray = -8355712;
        _color_slategrey = -9404272;
        _color_mediumvioletred = -3730043;
        _color_crimson = -2354116;
        _color_darkcyan = -16741493;
        // Example: ivory's RGB is 16777200, and -16777216 + 16777200 = -16.
        _color_ivory = -16;
        _color_darkmagenta = -7667573;
        _color_wheat = -663885;
        _color_indianred = -3318692;
        _color_darkorchid = -6737204;
        // Whitesmoke's -657931 is also listed in the _islightmaterialcolor table, so that check
        // reports it as light.
        _color_whitesmoke = -657931;
        _color_mintcream = -655366;
        _color_lightpink = -18751;
        // Black is the base for every value here: -16777216 is 0xFF000000, full alpha with all
        // three colour channels at zero.
        _color_black = -16777216;
        _color_teal = -16744320;
        _color_cadetblue = -10510688;
        _color_beige = -657956;
        _color_darkkhaki = -4343957;
        // Worked example: blue has RGB 255, so its value is -16777216 + 255 = -16776961.
        _color_blue = -16776961;
        _color_darkslategray = -13676721;
        _color_royalblue = -12490271;
        _color_seagreen = -13726889;
        _color_purple = -8388480;
        _color_orchid = -2461482;
        _color_forestgreen = -14513374;
        _color_darksalmon = -1468806;
        _color_palegreen = -6751336;
        _color_navy = -16777088;
        // Same value as _color_lightslategrey, so the two spellings can be used interchangeably.
        _color_lightslategray = -8943463;
        _color_rebeccapurple = -10079335;
        _color_greenyellow = -5374161;
        // Worked example: red has RGB 16711680, so its value is -16777216 + 16711680 = -65536.
        _color_red = -65536;
        // Same value as _color_cyan, so comparing a colour against either field gives the same
        // answer.
        _color_aqua = -16711681;
        // White is -1, with every bit set, so alpha and all three channels are 255. The
        // _islightmaterialcolor table lists -1, so it reports white as light.
        _color_white = -1;
        _color_dodgerblue = -14774017;
        _color_lightblue = -5383962;
        _color_olive = -8355840;
        _color_coral = -32944;
        _color_peachpuff = -9543;
        _color_darkolivegreen = -11179217;
        _color_darkturquoise = -16724271;
        // Same value as _color_darkgray.
        _color_darkgrey = -5658199;
        _color_lavender = -1644806;
        // Same value as _color_lightgrey.
        _color_lightgray = -2894893;
        _color_gainsboro = -2302756;
        _color_tan = -2968436;
        _color_plum = -2252579;
        _color_midnightblue = -15132304;
        _color_powderblue = -5185306;
        // Same value as _color_dimgrey.
        _color_dimgray = -9868951;
        _color_lemonchiffon = -1331;
        _color_salmon = -360334;
        _color_lightgreen = -7278960;
        _color_brown = -5952982;
        _color_goldenrod = -2448096;
        _color_steelblue = -12156236;
        _color_lightsalmon = -24454;
        _color_darkred = -7667712;
        _color_snow = -1286;
        _color_olivedrab = -9728477;
        _color_yellowgreen = -6632142;
        _color_indigo = -11861886;
        _color_lawngreen = -8586240;
        _color_magenta = -65281;
        _color_aquamarine = -8388652;
        _color_floralwhite = -1296;
        _color_antiquewhite = -332841;
        _color_hotpink = -38476;
        _color_turquoise = -12525360;
        _color_peru = -3308225;
        // Same value as _color_magenta, so a test against one name also matches the other.
        _color_fuchsia = -65281;
        _color_firebrick = -5103070;
        _color_aliceblue = -984833;
        _color_darkgoldenrod = -4684277;
        _color_navajowhite = -8531;
        _color_lavenderblush = -3851;
        _color_mediumspringgreen = -16713062;
        // Same value as _color_slategrey.
        _color_slategray = -9404272;
        _color_mistyrose = -6943;
        _color_linen = -331546;
        _color_darkorange = -29696;
        _color_slateblue = -9807155;
        _color_lightcyan = -2031617;
        _color_lightskyblue = -7876870;
        _color_mediumseagreen = -12799119;
        _color_mediumturquoise = -12004916;
        _color_deeppink = -60269;
        _color_ghostwhite = -460545;
        // Green uses RGB 32768, giving -16744448, while lime uses RGB 65280, giving -16711936, so
        // the two names are distinct colours.
        _color_green = -16744448;
        _color_lime = -16711936;
        _color_mediumaquamarine = -10039894;
        _color_oldlace = -133658;
        // Same value as _color_gray.
        _color_grey = -8355712;
        _color_orange = -23296;
        // Same value as _color_darkslategray.
        _color_darkslategrey = -13676721;
        _color_mediumslateblue = -8689426;
        // Example: maroon's RGB is 8388608, and -16777216 + 8388608 = -8388608.
        _color_maroon = -8388608;
        _color_palegoldenrod = -1120086;
        // The empty string carries no result, and the only effect of the call is the field
        // assignments above.
        return "";
    }
}
