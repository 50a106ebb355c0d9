/* Stand-in for Firebase's ComponentFactory under a plain name (non-generic). */
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
