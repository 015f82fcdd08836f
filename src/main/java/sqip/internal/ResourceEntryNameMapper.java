package sqip.internal;

final class ResourceEntryNameMapper extends f.d.b.k_2 implements f.d.a.b_2 {
    final CardEntryController controller;
    final int[] attributes;

    ResourceEntryNameMapper(CardEntryController cardEntryController, int[] attributes) {
        super(1);
        this.controller = cardEntryController;
        this.attributes = attributes;
    }

    @Override
    public Object a(Object o) {
        // Any argument that is not a Number throws ClassCastException.
        return getAttributeName(((Number) o).intValue());
    }

    /**
     * An index outside attributes throws ArrayIndexOutOfBoundsException; the lookup reads the
     * controller's Resources on every call.
     */
    public final String getAttributeName(int i) {
        String resourceEntryName = CardEntryController.getResources(controller).getResourceEntryName(this.attributes[i]);
        f.d.b.j_2.a(resourceEntryName, "resources.getResourceEntryName(attributes[it])");
        return resourceEntryName;
    }
}
