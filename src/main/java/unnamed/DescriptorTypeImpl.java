/*
 * Registry component that reports the DescriptorType interface, not its own class, as its type.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DescriptorTypeImpl extends BaseRegistry implements DescriptorType {
    private static final Logger logger = LoggerFactory.getLogger(DescriptorTypeImpl.class);

    @Override
    public Class<? extends Component> getType() {
        return DescriptorType.class;
    }
}
