/*
 * Ranks permission kinds by an integer value and maps a parent's value to the kind its children
 * take.
 */
package run.iget.admin.system.enums;

public enum PermissionType {
    CATALOG(1,"目录"),MENU(2,"菜单"),BUTTON(3,"按钮"),TAB(4,"页面中的tab");
    private int value;
    private String description;
    PermissionType(int value,String description){
        this.value=value;
        this.description=description;
    }

    /**
     * 返回父级所对应的子级权限类型
     * @param parentType
     * @return
     */
    public static PermissionType getSubType(Integer parentType){
        // Catalog (1) gives MENU and menu (2) gives BUTTON. Any other value, including button or
        // tab, yields CATALOG. A null parentType throws on intValue().
        if(CATALOG.getValue()==parentType.intValue()){
            return MENU;
        }else if(MENU.getValue()==parentType.intValue()){
            return BUTTON;
        }else{
            return CATALOG;
        }
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
