/* Stand-in for Firebase's ComponentContainer under a plain name. */
package components;

public interface DependencyContainer {
}
