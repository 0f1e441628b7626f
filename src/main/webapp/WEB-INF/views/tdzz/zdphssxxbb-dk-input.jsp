<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地批后实施情况</title></head>
<body>
<s:if test="result == 'true'"><p>保存成功</p></s:if>
<s:elseif test="result == 'false'"><p>保存失败</p></s:elseif>
<s:form namespace="/" action="zd-phss!saveBlZdPhssInput" method="post">
    <s:hidden name="phssId"/>
    <s:hidden name="blZdPhss.phssId" value="%{phssId}"/>
    <s:hidden name="state" value="%{result == 'true' ? 'update' : state}"/>
    <s:textfield name="blZdPhss.zdXmmc" label="项目名称"/>
    <s:textfield name="blZdPhss.phssType" label="类型(0按地块,1按批次)"/>
    <s:textfield name="blZdPhss.zdZmj" label="征地总面积"/>
    <s:textfield name="blZdPhss.zdZfy" label="征地总费用"/>
    <s:textfield name="blZdPhss.xazNyrk" label="需安置农业人口"/>
    <s:textfield name="blZdPhss.zdCqhs" label="拆迁户数"/>
    <s:textfield name="blZdPhss.zdCqrs" label="拆迁人数"/>
    <s:textfield name="blZdPhss.zdwcJia" label="征地完成(甲)"/>
    <s:textfield name="blZdPhss.zdwcJian" label="征地完成(减)"/>
    <s:textfield name="blZdPhss.zdGkqk" label="公开情况"/>
    <s:textfield name="blZdPhss.zdPglsqk" label="批后落实情况"/>
    <s:textfield name="blZdPhss.zdSfwc" label="是否完成"/>
    <s:checkbox name="blZdPhss.zdJa" label="结案"/>
    <s:iterator value="blZdPhssZdjlList" status="st">
        <s:hidden name="blZdPhssZdjlList[%{#st.index}].zdjlId" value="%{zdjlId}"/>
        <s:hidden name="blZdPhssZdjlList[%{#st.index}].phssId" value="%{phssId}"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].zdYear" value="%{zdYear}" label="征地记录 年度"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].zdQuarter" value="%{zdQuarter}" label="季度"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].yzdmj" value="%{yzdmj}" label="已征地面积"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].zfBcfy" value="%{zfBcfy}" label="支付补偿费用"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].azCqhs" value="%{azCqhs}" label="安置拆迁户数"/>
        <s:textfield name="blZdPhssZdjlList[%{#st.index}].azCqrs" value="%{azCqrs}" label="安置拆迁人数"/>
    </s:iterator>
    <s:submit value="保存"/>
</s:form>
<s:iterator value="blZdPhssZdjlList">
    <s:url var="zdjlUrl" namespace="/" action="zd-phss!openBlZdphssZdjlInput">
        <s:param name="zdjlId" value="zdjlId"/><s:param name="phssId" value="phssId"/>
    </s:url>
    <s:a href="%{zdjlUrl}">征地情况 <s:property value="zdYear"/>年第<s:property value="zdQuarter"/>季度</s:a><br/>
</s:iterator>
<s:url var="listUrl" namespace="/" action="zd-phss"/>
<s:a href="%{listUrl}">返回列表</s:a>
</body>
</html>
