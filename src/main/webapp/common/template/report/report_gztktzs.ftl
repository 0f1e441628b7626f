<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<#escape x as (x!)?xml>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>更正（调库）通知书</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>${bh}</w:t></w:r></w:p>
<w:p><w:r><w:t>${xzqmc}：</w:t></w:r></w:p>
<w:p><w:r><w:t>${xmms}，应缴新增建设用地土地有偿使用费${tdycsyf}元。</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="right"/></w:pPr><w:r><w:t>${docdate}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
</#escape>
