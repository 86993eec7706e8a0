/*
 * Turns a list of Item values into the ItemAdapter that shows them.
 */
package unnamed;

import java.util.List;

public interface ItemBuilder
{
	ItemAdapter build(List<Item> items);
}
