// Stand-in for the data-binding runtime's androidx.databinding.DataBinderMapper (not a dependency here): called members only.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * The mappers of the libraries this mapper depends on; none unless a subclass names some.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
