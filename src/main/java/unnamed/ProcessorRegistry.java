/*
 * Looks up data processors by model type and gives the full set for export.
 */
package unnamed;

import java.util.Collection;

public interface ProcessorRegistry extends Component {

    void registerProcessor(DataProcessor processor);

    <M> DataProcessor<M> getProcessor(Class<M> type);

    Collection<DataProcessor> getAllProcessors();

}
