/*
 * The single entry point for asking that a model's image be shown in an ImageTarget.
 */
package unnamed;

public interface ImageRequester {

    <O> void loadImage(ImageTarget<O> target, O model);

}
