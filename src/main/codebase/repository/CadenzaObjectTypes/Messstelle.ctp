<?xml version="1.0" encoding="UTF-8"?>
<cadenzaObjectType xmlns="http://www.gallanix.net/cadenza/objecttypes/schema">
  <printName>Messstelle</printName>
  <attributeList>
    <attribute key="true" name="ID" type="int">
      <visualization printName="Nr." visible="true"/>
    </attribute>
    <attribute name="NAME">
      <visualization printName="Name" visible="true"/>
    </attribute>
    <attribute name="BEZIRK">
      <visualization printName="Bezirk" visible="true"/>
    </attribute>
    <attribute name="HOEHE" type="int">
      <visualization printName="Höhe" visible="true"/>
    </attribute>
    <attribute name="DATUM" type="Date">
      <visualization printName="In Betrieb seit" visible="true"/>
    </attribute>
    <attribute name="RECHTSWERT" type="double">
      <visualization printName="Rechtswert" visible="true"/>
    </attribute>
    <attribute name="HOCHWERT" type="double">
      <visualization printName="Hochwert" visible="true"/>
    </attribute>
    <attribute name="ffc" type="int"/>
    <attribute name="oac" type="int"/>
  </attributeList>
  <propertyList>
    <property name="mediaArchive.dataSource">messnetz</property>
    <property name="mediaArchive.objectId">ID</property>
    <property name="mediaArchive.objectName">NAME</property>
    <property name="ffc">1</property>
    <property name="oac">10</property>
  </propertyList>
</cadenzaObjectType>
