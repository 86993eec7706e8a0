/*
 * Keeps one DataProcessor per model type and registers the two backup serializers as defaults.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class DefaultProcessorRegistry extends BaseRegistry implements ProcessorRegistry {

    private final Map<Class<?>, DataProcessor> processorsByType;

    public DefaultProcessorRegistry() {
        processorsByType = new HashMap<Class<?>, DataProcessor>();
    }

    @Override
    public void registerDefaults() {
        ThreadHelper.SerializerRegistry.register(BackupDataType.INSTANCE);
        ThreadHelper.SerializerRegistry.register(BackupDataItemType.INSTANCE);
    }

    @Override
    public Class<? extends Component> getType() {
        return ProcessorRegistry.class;
    }

    @Override
    public void registerProcessor(DataProcessor processor) {
        // A second processor with the same model type replaces the first.
        processorsByType.put(processor.getModelType(), processor);
    }

    @Override
    public <M> DataProcessor<M> getProcessor(Class<M> type) {
        // Returns null for a type with no registered processor.
        return processorsByType.get(type);
    }

    @Override
    public Collection<DataProcessor> getAllProcessors() {
        // Returns the map's live values view, in no defined order, so later registrations show up
        // in it.
        return processorsByType.values();
    }

}
