// Stand-in for the minified name of Gson's SerializedName annotation: the real one under that name.
package ka

typealias c_2 = com.google.gson.annotations.SerializedName
