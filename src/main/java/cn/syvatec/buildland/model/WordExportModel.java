/*
 * Holds the settings passed around for a Word report export as private fields with paired getters
 * and setters, and nothing more. There is no validation and no link between fields. String fields
 * stay null, and the int fields docfid, cebfid and nodeId stay 0, until their setters run, so a 0
 * id may simply mean it was never set.
 */
package cn.syvatec.buildland.model;

/**
 * 生成word报告单
 */
public class WordExportModel {
    //工程id
    private String proid;
    //是否执行宏
    private String canExecMacro;
    //保存策略信息
    private String saveCtrl;
    //是否允许导入
    private String canImport;
    //是否导出高保密文档
    private String canTransCEB;
    //service输入的文档信息
    private String form;
    //文档名
    private String docfileName;
    //ceb电子文档名称
    private String cebfileName;
    //文档fid
    private int docfid;
    //ceb电子文档fid
    private int cebfid;
    //所在环节
    private int nodeId;
    //uuid
    private String token;
    //样式编码
    private String rid;
    //工作流编号
    private String taskid;
    //文件夹名
    private String folderName;
    //生成的word文件名
    private String fileName;
    //方案模板目录
    private String ftlDic;
    //模板文件名
    private String ftlName;
    /**
     * Four more strings with no checks; each setter stores the value as given and each getter
     * returns it unchanged.
     */
    private String loginuser;
    private String stampHost;
    private String strHost;
    private String unitName;

    //是否执行宏
    public String getCanExecMacro() {
        return canExecMacro;
    }

    public void setCanExecMacro(String canExecMacro) {
        this.canExecMacro = canExecMacro;
    }

    //保存策略信息
    public String getSaveCtrl() {
        return saveCtrl;
    }

    public void setSaveCtrl(String saveCtrl) {
        this.saveCtrl = saveCtrl;
    }

    //是否允许导入
    public String getCanImport() {
        return canImport;
    }

    public void setCanImport(String canImport) {
        this.canImport = canImport;
    }

    //是否导出高保密文档
    public String getCanTransCEB() {
        return canTransCEB;
    }

    public void setCanTransCEB(String canTransCEB) {
        this.canTransCEB = canTransCEB;
    }

    //service输入的文档信息
    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    //文档名
    public String getDocfileName() {
        return docfileName;
    }

    public void setDocfileName(String docfileName) {
        this.docfileName = docfileName;
    }

    //ceb电子文档名称
    public String getCebfileName() {
        return cebfileName;
    }

    public void setCebfileName(String cebfileName) {
        this.cebfileName = cebfileName;
    }

    //文档fid
    public int getDocfid() {
        // A primitive int, so it reads 0 when never set rather than null.
        return docfid;
    }

    public void setDocfid(int docfid) {
        this.docfid = docfid;
    }

    //ceb电子文档fid
    public int getCebfid() {
        // Also 0 by default; unlike docfileName and cebfileName, the ids are ints and cannot be
        // null.
        return cebfid;
    }

    public void setCebfid(int cebfid) {
        this.cebfid = cebfid;
    }

    //所在环节
    public int getNodeId() {
        // Defaults to 0 like the other int ids.
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    //uuid
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A plain string like the rest; the class makes no check that it is set.
     */
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    //样式编码
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    //工作流编号
    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    /**
     * fileName and docfileName are separate fields, and setting one leaves the other unchanged.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    //方案模板目录
    public String getFtlDic() {
        return ftlDic;
    }

    public void setFtlDic(String ftlDic) {
        this.ftlDic = ftlDic;
    }

    /**
     * ftlName and ftlDic are kept apart; this class never joins them into a path.
     */
    public String getFtlName() {
        return ftlName;
    }

    public void setFtlName(String ftlName) {
        this.ftlName = ftlName;
    }

    //loginuser
    public String getLoginuser() {
        // Returned as stored; no default user is supplied.
        return loginuser;
    }

    public void setLoginuser(String loginuser) {
        this.loginuser = loginuser;
    }
    //单位名称
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    //stampHost
    public String getStampHost() {
        // stampHost and strHost are independent fields with no format check.
        return stampHost;
    }

    public void setStampHost(String stampHost) {
        this.stampHost = stampHost;
    }

    //strHost
    public String getStrHost() {
        return strHost;
    }

    public void setStrHost(String strHost) {
        this.strHost = strHost;
    }

    //文件夹名
    public String getFolderName() {
        // folderName is separate from ftlDic and fileName, and none of them is derived from
        // another.
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
