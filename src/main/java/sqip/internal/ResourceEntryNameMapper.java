/*
 * Function1 that turns an index into the resource entry name of the attribute id stored at that
 * index, using the controller's Resources.
 */
package sqip.internal;

final class ResourceEntryNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEntryController controller;
    final int[] attributes;

    ResourceEntryNameMapper(CardEntryController cardEntryController, int[] attributes) {
        super(1);
        this.controller = cardEntryController;
        this.attributes = attributes;
    }

    @Override
    public Object invoke(Object o) {
        return getAttributeName(((Number) o).intValue());
    }

    public final String getAttributeName(int i) {
        // An index outside attributes throws ArrayIndexOutOfBoundsException. An id with no
        // matching resource makes getResourceEntryName throw Resources.NotFoundException.
        String resourceEntryName = CardEntryController.getResources(controller).getResourceEntryName(this.attributes[i]);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resourceEntryName, "resources.getResourceEntryName(attributes[it])");
        return resourceEntryName;
    }
}
