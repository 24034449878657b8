// Stand-in for Luban's CompressionPredicate (top.zibin.luban): says which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** false: the file is handed back as it is. */
    boolean apply(String path);
}
