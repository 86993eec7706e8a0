/*
 * One data source in a backup: setUp registers it under its model type, collectItems supplies the
 * items to export, and processItem restores one item.
 */
package unnamed;

import java.util.List;

public abstract class DataProcessor<M> {

    protected void setUp() {
        ServiceLocator.get(ProcessorRegistry.class).registerProcessor(this);
    }

    public abstract List collectItems(Object context) throws Exception;

    public abstract void processItem(Object item, Object context) throws Exception;

    public abstract Class<M> getModelType();

}
