// Stand-in for Kotlin's ClassBasedDeclarationContainer as named in QuoteUtils: called members only.
package reflect;

public interface ClassHolder {
    Class getJavaClass();
}
