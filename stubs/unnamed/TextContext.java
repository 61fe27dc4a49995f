package unnamed;

/** Stands in for a text-field delegate's style, density and font resolver (compile-only: what the decompiled code calls; nothing runs it). */
public class TextContext {
    public Object style;
    public Object density;
    public Object fontResolver;
}
