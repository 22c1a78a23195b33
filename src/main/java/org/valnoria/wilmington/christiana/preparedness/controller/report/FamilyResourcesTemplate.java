/*
 * Supplies the values of one report's expressions to the JasperReports fill engine by extending
 * JREvaluator. customizedInit takes the engine's parameter, field and variable maps, keyed by
 * name, and stores the entries it needs in instance fields. After that the engine asks for a value
 * by integer expression id through evaluate, evaluateOld or evaluateEstimated. Each of these
 * handles ids 0 to 99 itself and passes any other id to a matching Rest helper that covers 100 to
 * 125. All three tables give each id the same constant or field and differ only in whether a
 * field's current or previous value is read, so customizedInit must run before any of them.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.report;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.fill.JREvaluator;
import net.sf.jasperreports.engine.fill.JRFillField;
import net.sf.jasperreports.engine.fill.JRFillParameter;
import net.sf.jasperreports.engine.fill.JRFillVariable;

/**
 * Holds no state of its own beyond references to the engine's fill objects, which are all null
 * until customizedInit runs. The same instance answers every id for the current record, so the
 * fill objects it points to must stay the ones the engine is filling. Evaluation reads the objects
 * and never writes them, so repeated calls with one id give the same result for one record, except
 * id 9, which builds a new Date each time.
 */
public class FamilyResourcesTemplate extends JREvaluator
{
	/**
	 * These thirteen parameter references are copied from the parameter map by initParams under
	 * the names the library uses for its built-in parameters. None of the evaluate methods reads
	 * them, so changing their lookup keys has no effect on any expression value shown here. They
	 * stay null if the map has no entry for a name.
	 */
	private JRFillParameter REPORT_LOCALE = null;
	private JRFillParameter REPORT_TIME_ZONE = null;
	private JRFillParameter REPORT_VIRTUALIZER = null;
	private JRFillParameter REPORT_SCRIPTLET = null;
	private JRFillParameter REPORT_PARAMETERS_MAP = null;
	private JRFillParameter REPORT_CONNECTION = null;
	private JRFillParameter REPORT_CLASS_LOADER = null;
	private JRFillParameter REPORT_DATA_SOURCE = null;
	private JRFillParameter REPORT_URL_HANDLER_FACTORY = null;
	private JRFillParameter IS_IGNORE_PAGINATION = null;
	private JRFillParameter REPORT_FORMAT_FACTORY = null;
	private JRFillParameter REPORT_MAX_COUNT = null;
	private JRFillParameter REPORT_RESOURCE_BUNDLE = null;
	/**
	 * Each JRFillField below is looked up from the field map under a dotted key built from its own
	 * name, so resources_emergency_kerosene_heater is read from
	 * "resources.emergency.kerosene.heater". A maintainer who renames a report field must change
	 * the key string in initFields or initFieldsPart2, not just the Java name. Any key that is
	 * missing from the map leaves its reference null, and the failure only shows when an id that
	 * reads that field is evaluated.
	 */
	private JRFillField resources_emergency_kerosene_heater = null;
	private JRFillField resources_transportation_open_trailer = null;
	private JRFillField resources_emergency_generator = null;
	private JRFillField skills_search_rescue_cert = null;
	private JRFillField needs_potential_needs_small_children = null;
	private JRFillField resources_specialized_tools_wood_cutting_equipment = null;
	private JRFillField skills_medical_nurse = null;
	private JRFillField skills_medical_dentist = null;
	private JRFillField resources_basic_tools_power_wrench = null;
	private JRFillField skills_specialized_skills_utilities_phone = null;
	private JRFillField needs_potential_needs_home_hazard_zone = null;
	private JRFillField resources_heavy_equipment_snow_plow = null;
	private JRFillField resources_transportation_tire_chains = null;
	private JRFillField resources_emergency_portable_generator = null;
	private JRFillField needs_potential_needs_home_care_hospice = null;
	private JRFillField skills_domestic_sewing = null;
	private JRFillField resources_transportation_flatbed = null;
	private JRFillField resources_heavy_equipment_bulldozer = null;
	private JRFillField needs_potential_needs_no_transportation = null;
	private JRFillField resources_transportation_4wd = null;
	private JRFillField needs_potential_needs_live_alone = null;
	private JRFillField resources_transportation_horse_wagon = null;
	private JRFillField skills_specialized_skills_heavy_equipment_operation = null;
	private JRFillField skills_search_rescue_fire_fighter = null;
	private JRFillField skills_specialized_skills_auto_mechanic = null;
	private JRFillField needs_potential_needs_other_handicap = null;
	private JRFillField resources_miscellaneous_equipment_water_pump = null;
	private JRFillField needs_potential_needs_physical_handicap = null;
	private JRFillField resources_communication_walkie_talkie = null;
	private JRFillField resources_specialized_tools_welder = null;
	private JRFillField resources_emergency_medical_supplies = null;
	private JRFillField resources_communication_weather_radio = null;
	private JRFillField skills_medical_medical_technician = null;
	private JRFillField skills_specialized_skills_plumber = null;
	private JRFillField skills_medical_paramedic = null;
	private JRFillField resources_bedding_sleeping_bags = null;
	private JRFillField resources_basic_tools_ladder = null;
	/**
	 * Unlike most fields, this one and the two Emergency_Contact fields are looked up under keys
	 * written with underscores exactly as the Java name is spelled, with no dotted form.
	 * Head_Of_Household is the only field read by id 8, the first id that depends on the record
	 * rather than being a constant.
	 */
	private JRFillField Head_Of_Household = null;
	private JRFillField resources_communication_ham_radio = null;
	private JRFillField resources_heavy_equipment_backhoe = null;
	private JRFillField resources_bedding_extra_beds = null;
	private JRFillField resources_transportation_riding_horses = null;
	private JRFillField resources_communication_cb_radio_mobile = null;
	private JRFillField Emergency_Contact = null;
	private JRFillField skills_specialized_skills_engineer = null;
	private JRFillField resources_specialized_tools_air_compressor = null;
	private JRFillField resources_miscellaneous_equipment_wet_dry_vaccuum = null;
	private JRFillField skills_specialized_skills_electrician = null;
	private JRFillField resources_transportation_boat_no_motor = null;
	private JRFillField resources_bedding_extra_bedrooms = null;
	private JRFillField resources_specialized_tools_cutting_torch = null;
	private JRFillField resources_food_cooking_water = null;
	private JRFillField skills_domestic_nutritionist = null;
	private JRFillField resources_basic_tools_shovel = null;
	private JRFillField skills_medical_pysician = null;
	private JRFillField skills_specialized_skills_locksmith = null;
	private JRFillField skills_specialized_skills_truck_driver = null;
	private JRFillField skills_specialized_skills_carpenter = null;
	private JRFillField resources_bedding_inflatable_matress = null;
	private JRFillField skills_domestic_teacher = null;
	private JRFillField resources_basic_tools_power_tools = null;
	private JRFillField resources_heavy_equipment_tractor = null;
	private JRFillField resources_transportation_motor_home = null;
	private JRFillField skills_specialized_skills_painter = null;
	private JRFillField resources_transportation_snow_mobile = null;
	private JRFillField skills_search_rescue_search_rescue = null;
	private JRFillField needs_potential_needs_elderly_resident = null;
	private JRFillField resources_food_cooking_charcoal_grill = null;
	private JRFillField skills_domestic_cooking = null;
	private JRFillField Emergency_Contact_Phone = null;
	private JRFillField skills_specialized_skills_window_repair = null;
	private JRFillField resources_emergency_portable_heater = null;
	private JRFillField resources_miscellaneous_equipment_sump_pump = null;
	private JRFillField resources_transportation_boat_motor = null;
	private JRFillField skills_specialized_skills_HVAC = null;
	private JRFillField skills_specialized_skills_radio_operator = null;
	private JRFillField resources_transportation_atv = null;
	private JRFillField resources_bedding_tents = null;
	private JRFillField skills_specialized_skills_handyman = null;
	private JRFillField skills_specialized_skills_utilities_gas = null;
	private JRFillField resources_emergency_gas_lattern = null;
	private JRFillField resources_transportation_work_horses = null;
	private JRFillField resources_food_cooking_freezer_space = null;
	private JRFillField resources_emergency_first_aid = null;
	private JRFillField skills_specialized_skills_welder = null;
	private JRFillField resources_basic_tools_sewing_machine = null;
	private JRFillField skills_search_rescue_law_enforcement = null;
	private JRFillField skills_specialized_skills_cb_radio_operator = null;
	private JRFillField resources_food_cooking_portable_stove = null;
	private JRFillField skills_medical_first_aid = null;
	private JRFillField resources_communication_cb_radio_station = null;
	private JRFillField resources_emergency_crutches = null;
	private JRFillField resources_basic_tools_chain_saw = null;
	private JRFillField skills_medical_cpr = null;
	private JRFillField needs_potential_needs_special_medication = null;
	private JRFillField resources_bedding_cots = null;
	private JRFillField skills_specialized_skills_bus_driver = null;
	private JRFillField skills_domestic_child_care = null;
	private JRFillField resources_transportation_camper = null;
	private JRFillField skills_specialized_skills_utilities_power = null;
	private JRFillField resources_food_cooking_gas_grill = null;
	private JRFillField resources_food_cooking_private_well = null;
	private JRFillField resources_food_cooking_food = null;
	private JRFillField resources_heavy_equipment_loader_bobcat = null;
	private JRFillField skills_search_rescue_military = null;
	private JRFillField resources_specialized_tools_winch_come_along = null;
	private JRFillField resources_specialized_tools_carpentry_tools = null;
	private JRFillField resources_transportation_trailer_hitch = null;
	private JRFillField resources_basic_tools_hand_saw = null;
	private JRFillField skills_medical_emt = null;
	private JRFillField resources_emergency_72_hour_kit = null;
	private JRFillField needs_potential_needs_single_sister = null;
	private JRFillField skills_specialized_skills_appliance_repair = null;
	private JRFillField resources_transportation_pickup = null;
	private JRFillField resources_specialized_tools_jack_hammer = null;
	private JRFillField resources_transportation_closed_trailer = null;
	private JRFillField resources_specialized_tools_hoist = null;
	private JRFillField skills_specialized_skills_boater = null;
	private JRFillField resources_basic_tools_ropes = null;
	/**
	 * These five variable references are copied from the variable map by initVars under the names
	 * of the library's built-in page, column and report counters. None of the evaluate tables
	 * reads them, and each stays null when its name is absent from the map.
	 */
	private JRFillVariable PAGE_NUMBER = null;
	private JRFillVariable COLUMN_NUMBER = null;
	private JRFillVariable REPORT_COUNT = null;
	private JRFillVariable PAGE_COUNT = null;
	private JRFillVariable COLUMN_COUNT = null;



	/**
	 * Entry point the JREvaluator base calls with the report's name-keyed maps before any
	 * expression is evaluated. The maps are raw, which is why the unchecked warning is suppressed
	 * and every lookup is cast. The three init steps are independent of one another, so their
	 * order here does not matter, but all must finish before evaluate, evaluateOld or
	 * evaluateEstimated is used. If this call is skipped, every field reference stays null and any
	 * id from 8 upward (other than 9) throws a NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public void customizedInit(
		Map parsmMap,
		Map fieldsMap,
		Map varsMap
		)
	{
		// Parameters first. A null or missing entry is stored as null rather than failing, because
		// casting null to JRFillParameter succeeds.
		initParams(parsmMap);
		// Fills all 119 field references through initFields, which hands the last nineteen to
		// initFieldsPart2. This is the step every data-driven id depends on.
		initFields(fieldsMap);
		// Variables last. A wrong object type under one of these names fails here with a
		// ClassCastException, before any evaluation starts.
		initVars(varsMap);
	}


	/**
	 * Copies each built-in parameter out of the map by its exact name. Each line is independent,
	 * so adding or removing a parameter means one line here and one field declaration above.
	 * Map.get returns null for an absent key, so no line here can fail for lack of an entry. Only
	 * a value of another type under a matching key stops initialization, with a
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private void initParams(Map pm)
	{
		// Every lookup key equals its field name, so a search for the name finds both the
		// declaration and the map key.
		REPORT_LOCALE = (JRFillParameter)pm.get("REPORT_LOCALE");
		REPORT_TIME_ZONE = (JRFillParameter)pm.get("REPORT_TIME_ZONE");
		REPORT_VIRTUALIZER = (JRFillParameter)pm.get("REPORT_VIRTUALIZER");
		REPORT_SCRIPTLET = (JRFillParameter)pm.get("REPORT_SCRIPTLET");
		REPORT_PARAMETERS_MAP = (JRFillParameter)pm.get("REPORT_PARAMETERS_MAP");
		REPORT_CONNECTION = (JRFillParameter)pm.get("REPORT_CONNECTION");
		REPORT_CLASS_LOADER = (JRFillParameter)pm.get("REPORT_CLASS_LOADER");
		REPORT_DATA_SOURCE = (JRFillParameter)pm.get("REPORT_DATA_SOURCE");
		REPORT_URL_HANDLER_FACTORY = (JRFillParameter)pm.get("REPORT_URL_HANDLER_FACTORY");
		IS_IGNORE_PAGINATION = (JRFillParameter)pm.get("IS_IGNORE_PAGINATION");
		REPORT_FORMAT_FACTORY = (JRFillParameter)pm.get("REPORT_FORMAT_FACTORY");
		REPORT_MAX_COUNT = (JRFillParameter)pm.get("REPORT_MAX_COUNT");
		REPORT_RESOURCE_BUNDLE = (JRFillParameter)pm.get("REPORT_RESOURCE_BUNDLE");
	}


	/**
	 * Resolves the first hundred report fields from the map by their dotted keys and then
	 * delegates the remaining nineteen to initFieldsPart2. Assignment order has no effect, because
	 * no line reads another field. Each field must be assigned exactly once across the two
	 * methods. A field left out of both stays null and makes its evaluate case throw a
	 * NullPointerException instead of returning a value.
	 */
	@SuppressWarnings("unchecked")
	private void initFields(Map fm)
	{
		// Example of the key rule: the Java name swaps each dot for an underscore, so this key
		// "resources.emergency.kerosene.heater" lands in resources_emergency_kerosene_heater,
		// which id 39 later reads.
		resources_emergency_kerosene_heater = (JRFillField)fm.get("resources.emergency.kerosene.heater");
		resources_transportation_open_trailer = (JRFillField)fm.get("resources.transportation.open.trailer");
		resources_emergency_generator = (JRFillField)fm.get("resources.emergency.generator");
		skills_search_rescue_cert = (JRFillField)fm.get("skills.search.rescue.cert");
		needs_potential_needs_small_children = (JRFillField)fm.get("needs.potential.needs.small.children");
		resources_specialized_tools_wood_cutting_equipment = (JRFillField)fm.get("resources.specialized.tools.wood.cutting.equipment");
		skills_medical_nurse = (JRFillField)fm.get("skills.medical.nurse");
		skills_medical_dentist = (JRFillField)fm.get("skills.medical.dentist");
		resources_basic_tools_power_wrench = (JRFillField)fm.get("resources.basic.tools.power.wrench");
		skills_specialized_skills_utilities_phone = (JRFillField)fm.get("skills.specialized.skills.utilities.phone");
		needs_potential_needs_home_hazard_zone = (JRFillField)fm.get("needs.potential.needs.home.hazard.zone");
		resources_heavy_equipment_snow_plow = (JRFillField)fm.get("resources.heavy.equipment.snow.plow");
		resources_transportation_tire_chains = (JRFillField)fm.get("resources.transportation.tire.chains");
		resources_emergency_portable_generator = (JRFillField)fm.get("resources.emergency.portable.generator");
		needs_potential_needs_home_care_hospice = (JRFillField)fm.get("needs.potential.needs.home.care.hospice");
		skills_domestic_sewing = (JRFillField)fm.get("skills.domestic.sewing");
		resources_transportation_flatbed = (JRFillField)fm.get("resources.transportation.flatbed");
		resources_heavy_equipment_bulldozer = (JRFillField)fm.get("resources.heavy.equipment.bulldozer");
		needs_potential_needs_no_transportation = (JRFillField)fm.get("needs.potential.needs.no.transportation");
		// The key segment here starts with a digit ("4wd"), which is allowed in a map key. The
		// Java name only stays valid because the digit follows an underscore.
		resources_transportation_4wd = (JRFillField)fm.get("resources.transportation.4wd");
		needs_potential_needs_live_alone = (JRFillField)fm.get("needs.potential.needs.live.alone");
		resources_transportation_horse_wagon = (JRFillField)fm.get("resources.transportation.horse.wagon");
		skills_specialized_skills_heavy_equipment_operation = (JRFillField)fm.get("skills.specialized.skills.heavy.equipment.operation");
		skills_search_rescue_fire_fighter = (JRFillField)fm.get("skills.search.rescue.fire.fighter");
		skills_specialized_skills_auto_mechanic = (JRFillField)fm.get("skills.specialized.skills.auto.mechanic");
		needs_potential_needs_other_handicap = (JRFillField)fm.get("needs.potential.needs.other.handicap");
		resources_miscellaneous_equipment_water_pump = (JRFillField)fm.get("resources.miscellaneous.equipment.water.pump");
		needs_potential_needs_physical_handicap = (JRFillField)fm.get("needs.potential.needs.physical.handicap");
		resources_communication_walkie_talkie = (JRFillField)fm.get("resources.communication.walkie.talkie");
		resources_specialized_tools_welder = (JRFillField)fm.get("resources.specialized.tools.welder");
		resources_emergency_medical_supplies = (JRFillField)fm.get("resources.emergency.medical.supplies");
		resources_communication_weather_radio = (JRFillField)fm.get("resources.communication.weather.radio");
		skills_medical_medical_technician = (JRFillField)fm.get("skills.medical.medical.technician");
		skills_specialized_skills_plumber = (JRFillField)fm.get("skills.specialized.skills.plumber");
		skills_medical_paramedic = (JRFillField)fm.get("skills.medical.paramedic");
		resources_bedding_sleeping_bags = (JRFillField)fm.get("resources.bedding.sleeping.bags");
		resources_basic_tools_ladder = (JRFillField)fm.get("resources.basic.tools.ladder");
		// Head_Of_Household keeps its underscore key unchanged. Writing it as "Head.Of.Household"
		// would miss the map entry and make id 8 throw at evaluation time.
		Head_Of_Household = (JRFillField)fm.get("Head_Of_Household");
		resources_communication_ham_radio = (JRFillField)fm.get("resources.communication.ham.radio");
		resources_heavy_equipment_backhoe = (JRFillField)fm.get("resources.heavy.equipment.backhoe");
		resources_bedding_extra_beds = (JRFillField)fm.get("resources.bedding.extra.beds");
		resources_transportation_riding_horses = (JRFillField)fm.get("resources.transportation.riding.horses");
		resources_communication_cb_radio_mobile = (JRFillField)fm.get("resources.communication.cb.radio.mobile");
		// Emergency_Contact and, further down, Emergency_Contact_Phone are looked up with
		// underscore keys like Head_Of_Household. No id in the three evaluate tables returns
		// either of them.
		Emergency_Contact = (JRFillField)fm.get("Emergency_Contact");
		skills_specialized_skills_engineer = (JRFillField)fm.get("skills.specialized.skills.engineer");
		resources_specialized_tools_air_compressor = (JRFillField)fm.get("resources.specialized.tools.air.compressor");
		resources_miscellaneous_equipment_wet_dry_vaccuum = (JRFillField)fm.get("resources.miscellaneous.equipment.wet.dry.vaccuum");
		skills_specialized_skills_electrician = (JRFillField)fm.get("skills.specialized.skills.electrician");
		resources_transportation_boat_no_motor = (JRFillField)fm.get("resources.transportation.boat.no.motor");
		resources_bedding_extra_bedrooms = (JRFillField)fm.get("resources.bedding.extra.bedrooms");
		resources_specialized_tools_cutting_torch = (JRFillField)fm.get("resources.specialized.tools.cutting.torch");
		resources_food_cooking_water = (JRFillField)fm.get("resources.food.cooking.water");
		skills_domestic_nutritionist = (JRFillField)fm.get("skills.domestic.nutritionist");
		resources_basic_tools_shovel = (JRFillField)fm.get("resources.basic.tools.shovel");
		// Key and name are both spelled "pysician". Any correction has to change the map key, the
		// field and the id 78 cases in all three tables together, or the lookup returns null.
		skills_medical_pysician = (JRFillField)fm.get("skills.medical.pysician");
		skills_specialized_skills_locksmith = (JRFillField)fm.get("skills.specialized.skills.locksmith");
		skills_specialized_skills_truck_driver = (JRFillField)fm.get("skills.specialized.skills.truck.driver");
		skills_specialized_skills_carpenter = (JRFillField)fm.get("skills.specialized.skills.carpenter");
		resources_bedding_inflatable_matress = (JRFillField)fm.get("resources.bedding.inflatable.matress");
		skills_domestic_teacher = (JRFillField)fm.get("skills.domestic.teacher");
		resources_basic_tools_power_tools = (JRFillField)fm.get("resources.basic.tools.power.tools");
		resources_heavy_equipment_tractor = (JRFillField)fm.get("resources.heavy.equipment.tractor");
		resources_transportation_motor_home = (JRFillField)fm.get("resources.transportation.motor.home");
		skills_specialized_skills_painter = (JRFillField)fm.get("skills.specialized.skills.painter");
		resources_transportation_snow_mobile = (JRFillField)fm.get("resources.transportation.snow.mobile");
		skills_search_rescue_search_rescue = (JRFillField)fm.get("skills.search.rescue.search.rescue");
		needs_potential_needs_elderly_resident = (JRFillField)fm.get("needs.potential.needs.elderly.resident");
		resources_food_cooking_charcoal_grill = (JRFillField)fm.get("resources.food.cooking.charcoal.grill");
		skills_domestic_cooking = (JRFillField)fm.get("skills.domestic.cooking");
		Emergency_Contact_Phone = (JRFillField)fm.get("Emergency_Contact_Phone");
		skills_specialized_skills_window_repair = (JRFillField)fm.get("skills.specialized.skills.window.repair");
		resources_emergency_portable_heater = (JRFillField)fm.get("resources.emergency.portable.heater");
		resources_miscellaneous_equipment_sump_pump = (JRFillField)fm.get("resources.miscellaneous.equipment.sump.pump");
		resources_transportation_boat_motor = (JRFillField)fm.get("resources.transportation.boat.motor");
		skills_specialized_skills_HVAC = (JRFillField)fm.get("skills.specialized.skills.HVAC");
		skills_specialized_skills_radio_operator = (JRFillField)fm.get("skills.specialized.skills.radio.operator");
		resources_transportation_atv = (JRFillField)fm.get("resources.transportation.atv");
		resources_bedding_tents = (JRFillField)fm.get("resources.bedding.tents");
		skills_specialized_skills_handyman = (JRFillField)fm.get("skills.specialized.skills.handyman");
		skills_specialized_skills_utilities_gas = (JRFillField)fm.get("skills.specialized.skills.utilities.gas");
		resources_emergency_gas_lattern = (JRFillField)fm.get("resources.emergency.gas.lattern");
		resources_transportation_work_horses = (JRFillField)fm.get("resources.transportation.work.horses");
		resources_food_cooking_freezer_space = (JRFillField)fm.get("resources.food.cooking.freezer.space");
		resources_emergency_first_aid = (JRFillField)fm.get("resources.emergency.first.aid");
		skills_specialized_skills_welder = (JRFillField)fm.get("skills.specialized.skills.welder");
		resources_basic_tools_sewing_machine = (JRFillField)fm.get("resources.basic.tools.sewing.machine");
		skills_search_rescue_law_enforcement = (JRFillField)fm.get("skills.search.rescue.law.enforcement");
		skills_specialized_skills_cb_radio_operator = (JRFillField)fm.get("skills.specialized.skills.cb.radio.operator");
		resources_food_cooking_portable_stove = (JRFillField)fm.get("resources.food.cooking.portable.stove");
		skills_medical_first_aid = (JRFillField)fm.get("skills.medical.first.aid");
		resources_communication_cb_radio_station = (JRFillField)fm.get("resources.communication.cb.radio.station");
		resources_emergency_crutches = (JRFillField)fm.get("resources.emergency.crutches");
		resources_basic_tools_chain_saw = (JRFillField)fm.get("resources.basic.tools.chain.saw");
		skills_medical_cpr = (JRFillField)fm.get("skills.medical.cpr");
		needs_potential_needs_special_medication = (JRFillField)fm.get("needs.potential.needs.special.medication");
		resources_bedding_cots = (JRFillField)fm.get("resources.bedding.cots");
		skills_specialized_skills_bus_driver = (JRFillField)fm.get("skills.specialized.skills.bus.driver");
		skills_domestic_child_care = (JRFillField)fm.get("skills.domestic.child.care");
		resources_transportation_camper = (JRFillField)fm.get("resources.transportation.camper");
		skills_specialized_skills_utilities_power = (JRFillField)fm.get("skills.specialized.skills.utilities.power");

		// The lookups are split across two methods only to keep each method body shorter.
		// Behaviour is identical whichever method holds a given assignment, so lines can be moved
		// between them freely as long as none is lost or repeated.
		initFieldsPart2(fm);
	}


	/**
	 * Finishes the field lookups begun in initFields, using the same raw map and the same dotted
	 * key rule. It is only reached through initFields, so it cannot run on its own before
	 * customizedInit.
	 */
	@SuppressWarnings("unchecked")
	private void initFieldsPart2(Map fm)
	{
		// Several fields assigned here back ids that evaluate hands to evaluateRest, for example
		// needs_potential_needs_single_sister for id 105. Others back ids below 100, such as
		// resources_transportation_pickup for id 23.
		resources_food_cooking_gas_grill = (JRFillField)fm.get("resources.food.cooking.gas.grill");
		resources_food_cooking_private_well = (JRFillField)fm.get("resources.food.cooking.private.well");
		resources_food_cooking_food = (JRFillField)fm.get("resources.food.cooking.food");
		resources_heavy_equipment_loader_bobcat = (JRFillField)fm.get("resources.heavy.equipment.loader.bobcat");
		skills_search_rescue_military = (JRFillField)fm.get("skills.search.rescue.military");
		resources_specialized_tools_winch_come_along = (JRFillField)fm.get("resources.specialized.tools.winch.come.along");
		resources_specialized_tools_carpentry_tools = (JRFillField)fm.get("resources.specialized.tools.carpentry.tools");
		resources_transportation_trailer_hitch = (JRFillField)fm.get("resources.transportation.trailer.hitch");
		resources_basic_tools_hand_saw = (JRFillField)fm.get("resources.basic.tools.hand.saw");
		skills_medical_emt = (JRFillField)fm.get("skills.medical.emt");
		// This key contains a numeric segment ("72"), which is kept as is in both the key and the
		// Java name resources_emergency_72_hour_kit read by id 35.
		resources_emergency_72_hour_kit = (JRFillField)fm.get("resources.emergency.72.hour.kit");
		needs_potential_needs_single_sister = (JRFillField)fm.get("needs.potential.needs.single.sister");
		skills_specialized_skills_appliance_repair = (JRFillField)fm.get("skills.specialized.skills.appliance.repair");
		resources_transportation_pickup = (JRFillField)fm.get("resources.transportation.pickup");
		resources_specialized_tools_jack_hammer = (JRFillField)fm.get("resources.specialized.tools.jack.hammer");
		resources_transportation_closed_trailer = (JRFillField)fm.get("resources.transportation.closed.trailer");
		resources_specialized_tools_hoist = (JRFillField)fm.get("resources.specialized.tools.hoist");
		skills_specialized_skills_boater = (JRFillField)fm.get("skills.specialized.skills.boater");
		resources_basic_tools_ropes = (JRFillField)fm.get("resources.basic.tools.ropes");
	}


	/**
	 * Copies the built-in counter variables by exact name, the same way initParams copies
	 * parameters. An absent name leaves its reference null without any error.
	 */
	@SuppressWarnings("unchecked")
	private void initVars(Map vm)
	{
		PAGE_NUMBER = (JRFillVariable)vm.get("PAGE_NUMBER");
		COLUMN_NUMBER = (JRFillVariable)vm.get("COLUMN_NUMBER");
		REPORT_COUNT = (JRFillVariable)vm.get("REPORT_COUNT");
		PAGE_COUNT = (JRFillVariable)vm.get("PAGE_COUNT");
		COLUMN_COUNT = (JRFillVariable)vm.get("COLUMN_COUNT");
	}


	/**
	 * Returns the value of expression id for the current record. Ids 0 to 7 are Integer constants,
	 * 8 and 10 to 99 read one field's current value cast to String, and 9 is the current time. Any
	 * other id goes to evaluateRest. The cast only checks the type: a null field value passes
	 * through as null, while a value of another type throws a ClassCastException that leaves this
	 * method as the declared Throwable.
	 */
	public Object evaluate(int id) throws Throwable
	{
		// Starts as null, so an id that no case handles in either switch is returned as null
		// rather than raising an error.
		Object value = null;

		// Ids are dense from 0 to 99 here and 100 to 125 in evaluateRest. A new expression needs a
		// case with the same number in this table, evaluateOld and evaluateEstimated, or the three
		// will disagree for that id.
		switch (id)
		{
			// Ids 0 to 7 depend on no record. Their pattern 1, 1, 1, 0, 1, 0, 1, 0 is repeated
			// unchanged in evaluateOld and evaluateEstimated, so editing one constant means
			// editing all three tables.
			case 0 : 
			{
				// A fresh Integer object is built on every call, so callers get equal values but
				// not necessarily the same instance.
				value = new Integer(1);
				break;
			}
			case 1 : 
			{
				value = new Integer(1);
				break;
			}
			case 2 : 
			{
				value = new Integer(1);
				break;
			}
			case 3 : 
			{
				// Id 3 is the first zero. Ids 5 and 7 also give 0, and ids 0, 1, 2, 4 and 6 give
				// 1.
				value = new Integer(0);
				break;
			}
			case 4 : 
			{
				value = new Integer(1);
				break;
			}
			case 5 : 
			{
				value = new Integer(0);
				break;
			}
			case 6 : 
			{
				value = new Integer(1);
				break;
			}
			case 7 : 
			{
				value = new Integer(0);
				break;
			}
			// First id that reads record data. It will throw a NullPointerException if
			// customizedInit has not run or the Head_Of_Household key was missing from the map.
			case 8 : 
			{
				// getValue gives the field's value for the record being filled now. When that
				// value is null the cast yields null and the expression result is simply null.
				value = (java.lang.String)(Head_Of_Household.getValue());
				break;
			}
			// The only id that reads neither a constant nor a field. Every evaluation builds a new
			// Date from the system clock, so two calls on the same record can differ by the time
			// that passed between them.
			case 9 : 
			{
				value = new Date();
				break;
			}
			// Ids 10 to 26 read the transportation fields in a fixed order, with one exception at
			// id 12. For example evaluate(16) returns resources_transportation_open_trailer's
			// current value as a String.
			case 10 : 
			{
				value = (java.lang.String)(resources_transportation_atv.getValue());
				break;
			}
			case 11 : 
			{
				value = (java.lang.String)(resources_transportation_4wd.getValue());
				break;
			}
			// Id 12 breaks the transportation run by reading skills_search_rescue_fire_fighter.
			// Ids 11 and 13 are transportation fields again.
			case 12 : 
			{
				value = (java.lang.String)(skills_search_rescue_fire_fighter.getValue());
				break;
			}
			case 13 : 
			{
				value = (java.lang.String)(resources_transportation_tire_chains.getValue());
				break;
			}
			case 14 : 
			{
				value = (java.lang.String)(resources_transportation_motor_home.getValue());
				break;
			}
			case 15 : 
			{
				// Id 15 reads the camper field, which initFields assigns near its end. Assignment
				// order in the init methods is unrelated to id order.
				value = (java.lang.String)(resources_transportation_camper.getValue());
				break;
			}
			case 16 : 
			{
				value = (java.lang.String)(resources_transportation_open_trailer.getValue());
				break;
			}
			case 17 : 
			{
				value = (java.lang.String)(resources_transportation_closed_trailer.getValue());
				break;
			}
			case 18 : 
			{
				value = (java.lang.String)(resources_transportation_trailer_hitch.getValue());
				break;
			}
			case 19 : 
			{
				value = (java.lang.String)(resources_transportation_boat_motor.getValue());
				break;
			}
			case 20 : 
			{
				value = (java.lang.String)(resources_transportation_riding_horses.getValue());
				break;
			}
			case 21 : 
			{
				value = (java.lang.String)(resources_transportation_work_horses.getValue());
				break;
			}
			case 22 : 
			{
				value = (java.lang.String)(resources_transportation_snow_mobile.getValue());
				break;
			}
			case 23 : 
			{
				value = (java.lang.String)(resources_transportation_pickup.getValue());
				break;
			}
			case 24 : 
			{
				value = (java.lang.String)(resources_transportation_flatbed.getValue());
				break;
			}
			case 25 : 
			{
				// Id 25 reads resources_transportation_boat_no_motor, while id 19 reads
				// resources_transportation_boat_motor. The two differ only in the "no" segment of
				// their keys.
				value = (java.lang.String)(resources_transportation_boat_no_motor.getValue());
				break;
			}
			case 26 : 
			{
				value = (java.lang.String)(resources_transportation_horse_wagon.getValue());
				break;
			}
			// Id 27 reads resources_emergency_first_aid, not skills_medical_first_aid; the latter
			// belongs to id 81. Ids 28 to 34 then read the basic_tools fields.
			case 27 : 
			{
				value = (java.lang.String)(resources_emergency_first_aid.getValue());
				break;
			}
			case 28 : 
			{
				value = (java.lang.String)(resources_basic_tools_sewing_machine.getValue());
				break;
			}
			case 29 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_wrench.getValue());
				break;
			}
			case 30 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_tools.getValue());
				break;
			}
			case 31 : 
			{
				value = (java.lang.String)(resources_basic_tools_chain_saw.getValue());
				break;
			}
			case 32 : 
			{
				value = (java.lang.String)(resources_basic_tools_hand_saw.getValue());
				break;
			}
			case 33 : 
			{
				value = (java.lang.String)(resources_basic_tools_ropes.getValue());
				break;
			}
			case 34 : 
			{
				value = (java.lang.String)(resources_basic_tools_ladder.getValue());
				break;
			}
			// Ids 35 to 43 are mostly emergency resources, such as the 72-hour kit, crutches,
			// generators, heaters and gas_lattern. The exception is id 42, which reads
			// resources_basic_tools_shovel.
			case 35 : 
			{
				value = (java.lang.String)(resources_emergency_72_hour_kit.getValue());
				break;
			}
			case 36 : 
			{
				value = (java.lang.String)(resources_emergency_crutches.getValue());
				break;
			}
			case 37 : 
			{
				value = (java.lang.String)(resources_emergency_generator.getValue());
				break;
			}
			case 38 : 
			{
				value = (java.lang.String)(resources_emergency_portable_generator.getValue());
				break;
			}
			case 39 : 
			{
				value = (java.lang.String)(resources_emergency_kerosene_heater.getValue());
				break;
			}
			case 40 : 
			{
				value = (java.lang.String)(resources_emergency_portable_heater.getValue());
				break;
			}
			case 41 : 
			{
				// The key and the Java name both use the spelling "gas_lattern", so any rename
				// must change both together with ids 41 in every table.
				value = (java.lang.String)(resources_emergency_gas_lattern.getValue());
				break;
			}
			// Id 42 returns the shovel field even though nearby ids belong to the emergency group.
			// Its neighbours are id 41, the gas_lattern field, and id 43, the medical supplies
			// field.
			case 42 : 
			{
				value = (java.lang.String)(resources_basic_tools_shovel.getValue());
				break;
			}
			case 43 : 
			{
				value = (java.lang.String)(resources_emergency_medical_supplies.getValue());
				break;
			}
			// Ids 44 to 48 read the five heavy_equipment fields (snow plow, loader_bobcat,
			// tractor, bulldozer, backhoe) in that order.
			case 44 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_snow_plow.getValue());
				break;
			}
			case 45 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_loader_bobcat.getValue());
				break;
			}
			case 46 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_tractor.getValue());
				break;
			}
			case 47 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_bulldozer.getValue());
				break;
			}
			case 48 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_backhoe.getValue());
				break;
			}
			// Ids 49 to 55 read the food_cooking fields. For example evaluate(53) returns
			// resources_food_cooking_water's current value.
			case 49 : 
			{
				value = (java.lang.String)(resources_food_cooking_food.getValue());
				break;
			}
			case 50 : 
			{
				value = (java.lang.String)(resources_food_cooking_private_well.getValue());
				break;
			}
			case 51 : 
			{
				value = (java.lang.String)(resources_food_cooking_gas_grill.getValue());
				break;
			}
			case 52 : 
			{
				value = (java.lang.String)(resources_food_cooking_charcoal_grill.getValue());
				break;
			}
			case 53 : 
			{
				value = (java.lang.String)(resources_food_cooking_water.getValue());
				break;
			}
			case 54 : 
			{
				value = (java.lang.String)(resources_food_cooking_freezer_space.getValue());
				break;
			}
			case 55 : 
			{
				value = (java.lang.String)(resources_food_cooking_portable_stove.getValue());
				break;
			}
			// Ids 56 to 60 read the communication fields, starting with ham radio and ending with
			// weather radio at id 60.
			case 56 : 
			{
				value = (java.lang.String)(resources_communication_ham_radio.getValue());
				break;
			}
			case 57 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_mobile.getValue());
				break;
			}
			case 58 : 
			{
				value = (java.lang.String)(resources_communication_walkie_talkie.getValue());
				break;
			}
			case 59 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_station.getValue());
				break;
			}
			case 60 : 
			{
				value = (java.lang.String)(resources_communication_weather_radio.getValue());
				break;
			}
			// Ids 61 to 63 read the miscellaneous_equipment fields. The vacuum key keeps its
			// "vaccuum" spelling, matching initFields.
			case 61 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_wet_dry_vaccuum.getValue());
				break;
			}
			case 62 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_sump_pump.getValue());
				break;
			}
			case 63 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_water_pump.getValue());
				break;
			}
			// Ids 64 to 71 read the specialized_tools fields, carpentry_tools through
			// cutting_torch.
			case 64 : 
			{
				value = (java.lang.String)(resources_specialized_tools_carpentry_tools.getValue());
				break;
			}
			case 65 : 
			{
				// Id 65 reads the welder tool resource. The welder skill is a separate field,
				// returned by id 103 in evaluateRest.
				value = (java.lang.String)(resources_specialized_tools_welder.getValue());
				break;
			}
			case 66 : 
			{
				value = (java.lang.String)(resources_specialized_tools_hoist.getValue());
				break;
			}
			case 67 : 
			{
				value = (java.lang.String)(resources_specialized_tools_winch_come_along.getValue());
				break;
			}
			case 68 : 
			{
				value = (java.lang.String)(resources_specialized_tools_wood_cutting_equipment.getValue());
				break;
			}
			case 69 : 
			{
				value = (java.lang.String)(resources_specialized_tools_jack_hammer.getValue());
				break;
			}
			case 70 : 
			{
				value = (java.lang.String)(resources_specialized_tools_air_compressor.getValue());
				break;
			}
			case 71 : 
			{
				value = (java.lang.String)(resources_specialized_tools_cutting_torch.getValue());
				break;
			}
			// Ids 72 to 77 read the bedding fields. The mattress field keeps the spelling
			// "inflatable_matress" in both its key and name.
			case 72 : 
			{
				value = (java.lang.String)(resources_bedding_extra_bedrooms.getValue());
				break;
			}
			case 73 : 
			{
				value = (java.lang.String)(resources_bedding_sleeping_bags.getValue());
				break;
			}
			case 74 : 
			{
				value = (java.lang.String)(resources_bedding_cots.getValue());
				break;
			}
			case 75 : 
			{
				value = (java.lang.String)(resources_bedding_inflatable_matress.getValue());
				break;
			}
			case 76 : 
			{
				value = (java.lang.String)(resources_bedding_tents.getValue());
				break;
			}
			case 77 : 
			{
				value = (java.lang.String)(resources_bedding_extra_beds.getValue());
				break;
			}
			// Ids 78 to 85 read the skills_medical fields, from skills_medical_pysician at 78 to
			// skills_medical_paramedic at 85.
			case 78 : 
			{
				value = (java.lang.String)(skills_medical_pysician.getValue());
				break;
			}
			case 79 : 
			{
				value = (java.lang.String)(skills_medical_nurse.getValue());
				break;
			}
			case 80 : 
			{
				value = (java.lang.String)(skills_medical_dentist.getValue());
				break;
			}
			case 81 : 
			{
				value = (java.lang.String)(skills_medical_first_aid.getValue());
				break;
			}
			case 82 : 
			{
				value = (java.lang.String)(skills_medical_cpr.getValue());
				break;
			}
			case 83 : 
			{
				value = (java.lang.String)(skills_medical_medical_technician.getValue());
				break;
			}
			case 84 : 
			{
				value = (java.lang.String)(skills_medical_emt.getValue());
				break;
			}
			case 85 : 
			{
				value = (java.lang.String)(skills_medical_paramedic.getValue());
				break;
			}
			// Ids 86 to 91 read specialized skills: carpenter, HVAC, appliance repair,
			// electrician, heavy equipment operation and auto mechanic.
			case 86 : 
			{
				value = (java.lang.String)(skills_specialized_skills_carpenter.getValue());
				break;
			}
			case 87 : 
			{
				// The key segment "HVAC" is upper case in both the key and the field name. A map
				// lookup is case sensitive, so "hvac" would miss it.
				value = (java.lang.String)(skills_specialized_skills_HVAC.getValue());
				break;
			}
			case 88 : 
			{
				value = (java.lang.String)(skills_specialized_skills_appliance_repair.getValue());
				break;
			}
			case 89 : 
			{
				value = (java.lang.String)(skills_specialized_skills_electrician.getValue());
				break;
			}
			case 90 : 
			{
				value = (java.lang.String)(skills_specialized_skills_heavy_equipment_operation.getValue());
				break;
			}
			case 91 : 
			{
				value = (java.lang.String)(skills_specialized_skills_auto_mechanic.getValue());
				break;
			}
			// Ids 92 to 95 read the search_rescue skills. Fire fighter, the remaining
			// search_rescue field, is read out of sequence at id 12.
			case 92 : 
			{
				value = (java.lang.String)(skills_search_rescue_military.getValue());
				break;
			}
			case 93 : 
			{
				value = (java.lang.String)(skills_search_rescue_cert.getValue());
				break;
			}
			case 94 : 
			{
				value = (java.lang.String)(skills_search_rescue_search_rescue.getValue());
				break;
			}
			case 95 : 
			{
				value = (java.lang.String)(skills_search_rescue_law_enforcement.getValue());
				break;
			}
			// Ids 96 to 99 return to specialized skills, and id 99 is the last id this method
			// answers itself.
			case 96 : 
			{
				value = (java.lang.String)(skills_specialized_skills_handyman.getValue());
				break;
			}
			case 97 : 
			{
				value = (java.lang.String)(skills_specialized_skills_radio_operator.getValue());
				break;
			}
			case 98 : 
			{
				value = (java.lang.String)(skills_specialized_skills_boater.getValue());
				break;
			}
			case 99 : 
			{
				value = (java.lang.String)(skills_specialized_skills_bus_driver.getValue());
				break;
			}
			// Any id outside 0 to 99 lands here, including negative ids. evaluateRest answers 100
			// to 125 and returns null for anything else, so evaluate(126) and evaluate(-1) both
			// give null without an exception.
			default: value = evaluateRest(id);
		}
		// Only ids 9 and a null-valued field can produce a non-constant result of another kind
		// than String. Constants give Integer, id 9 gives Date, and all other handled ids give
		// String or null.
		return value;
	}
	/**
	 * Second half of the current-value table, reached only from evaluate's default branch.
	 * Splitting at 100 keeps each switch smaller and has no other effect. An id moved between the
	 * two methods must not appear in both, because the first switch would then shadow the second.
	 */
	private Object evaluateRest(int id) throws Throwable
		{
		// Null default. This switch has no default branch, so unmatched ids fall out of it with
		// this value.
		Object value = null;
		// Only ids 100 to 125 match. Anything else reaching here, such as evaluate(200), falls
		// through with no case and is returned as null.
		switch (id)
			{
			// Ids 100 to 104 finish the specialized skills list begun at 86 and 96. Example:
			// evaluate(101) fails evaluate's cases, arrives here and returns
			// skills_specialized_skills_plumber's current value.
			case 100 : 
			{
				value = (java.lang.String)(skills_specialized_skills_truck_driver.getValue());
				break;
			}
			case 101 : 
			{
				value = (java.lang.String)(skills_specialized_skills_plumber.getValue());
				break;
			}
			case 102 : 
			{
				value = (java.lang.String)(skills_specialized_skills_window_repair.getValue());
				break;
			}
			case 103 : 
			{
				value = (java.lang.String)(skills_specialized_skills_welder.getValue());
				break;
			}
			case 104 : 
			{
				value = (java.lang.String)(skills_specialized_skills_cb_radio_operator.getValue());
				break;
			}
			// Ids 105 to 108 read needs fields. Trace: evaluate(105) finds no case in 0 to 99,
			// takes the default, and this case returns
			// needs_potential_needs_single_sister.getValue() cast to String.
			case 105 : 
			{
				value = (java.lang.String)(needs_potential_needs_single_sister.getValue());
				break;
			}
			case 106 : 
			{
				value = (java.lang.String)(needs_potential_needs_small_children.getValue());
				break;
			}
			case 107 : 
			{
				value = (java.lang.String)(needs_potential_needs_elderly_resident.getValue());
				break;
			}
			case 108 : 
			{
				value = (java.lang.String)(needs_potential_needs_live_alone.getValue());
				break;
			}
			// Ids 109 and 110 go back to specialized skills (engineer and painter) between the two
			// needs groups.
			case 109 : 
			{
				value = (java.lang.String)(skills_specialized_skills_engineer.getValue());
				break;
			}
			case 110 : 
			{
				value = (java.lang.String)(skills_specialized_skills_painter.getValue());
				break;
			}
			// Ids 111 to 115 read the five skills_domestic fields, teacher through nutritionist.
			case 111 : 
			{
				value = (java.lang.String)(skills_domestic_teacher.getValue());
				break;
			}
			case 112 : 
			{
				value = (java.lang.String)(skills_domestic_child_care.getValue());
				break;
			}
			case 113 : 
			{
				value = (java.lang.String)(skills_domestic_sewing.getValue());
				break;
			}
			case 114 : 
			{
				value = (java.lang.String)(skills_domestic_cooking.getValue());
				break;
			}
			case 115 : 
			{
				value = (java.lang.String)(skills_domestic_nutritionist.getValue());
				break;
			}
			// Id 116 is a single needs field, other_handicap, which sits apart from the
			// physical_handicap field read at id 122.
			case 116 : 
			{
				value = (java.lang.String)(needs_potential_needs_other_handicap.getValue());
				break;
			}
			// Ids 117 to 119 read the three utilities skills: gas, phone and power. Id 120 then
			// reads locksmith.
			case 117 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_gas.getValue());
				break;
			}
			case 118 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_phone.getValue());
				break;
			}
			case 119 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_power.getValue());
				break;
			}
			case 120 : 
			{
				value = (java.lang.String)(skills_specialized_skills_locksmith.getValue());
				break;
			}
			// Ids 121 to 125 read the remaining needs fields. Id 125, home_hazard_zone, is the
			// highest id any table answers.
			case 121 : 
			{
				value = (java.lang.String)(needs_potential_needs_special_medication.getValue());
				break;
			}
			case 122 : 
			{
				value = (java.lang.String)(needs_potential_needs_physical_handicap.getValue());
				break;
			}
			case 123 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_care_hospice.getValue());
				break;
			}
			case 124 : 
			{
				value = (java.lang.String)(needs_potential_needs_no_transportation.getValue());
				break;
			}
			case 125 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_hazard_zone.getValue());
				break;
			}
			}
		// Returns the field's string, null for a null field value, or null for an id this switch
		// does not list.
		return value;
	}


	/**
	 * Previous-record counterpart of evaluate. It uses the same ids and constants, but each field
	 * case calls getOldValue, the value the field held for the record before the current one. For
	 * the first record that value is whatever the field held before any record was read. Ids
	 * outside 0 to 99 go to evaluateOldRest under the same rules as evaluate.
	 */
	public Object evaluateOld(int id) throws Throwable
	{
		// Same null default as evaluate, so unknown ids give null here too.
		Object value = null;

		// Case numbers must line up with evaluate's. For example id 39 reads the kerosene heater
		// field in both, here through getOldValue.
		switch (id)
		{
			// Ids 0 to 7 repeat evaluate's constants exactly: 1, 1, 1, 0, 1, 0, 1, 0. A constant
			// has no earlier value, so old and current results match.
			case 0 : 
			{
				value = new Integer(1);
				break;
			}
			case 1 : 
			{
				value = new Integer(1);
				break;
			}
			case 2 : 
			{
				value = new Integer(1);
				break;
			}
			case 3 : 
			{
				value = new Integer(0);
				break;
			}
			case 4 : 
			{
				value = new Integer(1);
				break;
			}
			case 5 : 
			{
				value = new Integer(0);
				break;
			}
			case 6 : 
			{
				value = new Integer(1);
				break;
			}
			case 7 : 
			{
				value = new Integer(0);
				break;
			}
			// Id 8 gives the household head value from the previous record. It needs the same
			// non-null Head_Of_Household reference as evaluate, or it throws a
			// NullPointerException.
			case 8 : 
			{
				value = (java.lang.String)(Head_Of_Household.getOldValue());
				break;
			}
			// Id 9 still builds a new Date from the clock here. It does not return the time of an
			// earlier evaluation.
			case 9 : 
			{
				value = new Date();
				break;
			}
			// From id 10 onward every field case mirrors evaluate's with getOldValue in place of
			// getValue. For example evaluateOld(10) returns the previous record's
			// resources_transportation_atv.
			case 10 : 
			{
				value = (java.lang.String)(resources_transportation_atv.getOldValue());
				break;
			}
			case 11 : 
			{
				value = (java.lang.String)(resources_transportation_4wd.getOldValue());
				break;
			}
			// As in evaluate, id 12 reads the fire fighter skill in the middle of the
			// transportation group.
			case 12 : 
			{
				value = (java.lang.String)(skills_search_rescue_fire_fighter.getOldValue());
				break;
			}
			case 13 : 
			{
				value = (java.lang.String)(resources_transportation_tire_chains.getOldValue());
				break;
			}
			case 14 : 
			{
				value = (java.lang.String)(resources_transportation_motor_home.getOldValue());
				break;
			}
			case 15 : 
			{
				value = (java.lang.String)(resources_transportation_camper.getOldValue());
				break;
			}
			case 16 : 
			{
				value = (java.lang.String)(resources_transportation_open_trailer.getOldValue());
				break;
			}
			case 17 : 
			{
				value = (java.lang.String)(resources_transportation_closed_trailer.getOldValue());
				break;
			}
			case 18 : 
			{
				value = (java.lang.String)(resources_transportation_trailer_hitch.getOldValue());
				break;
			}
			case 19 : 
			{
				value = (java.lang.String)(resources_transportation_boat_motor.getOldValue());
				break;
			}
			case 20 : 
			{
				value = (java.lang.String)(resources_transportation_riding_horses.getOldValue());
				break;
			}
			case 21 : 
			{
				value = (java.lang.String)(resources_transportation_work_horses.getOldValue());
				break;
			}
			case 22 : 
			{
				value = (java.lang.String)(resources_transportation_snow_mobile.getOldValue());
				break;
			}
			case 23 : 
			{
				value = (java.lang.String)(resources_transportation_pickup.getOldValue());
				break;
			}
			case 24 : 
			{
				value = (java.lang.String)(resources_transportation_flatbed.getOldValue());
				break;
			}
			case 25 : 
			{
				value = (java.lang.String)(resources_transportation_boat_no_motor.getOldValue());
				break;
			}
			case 26 : 
			{
				value = (java.lang.String)(resources_transportation_horse_wagon.getOldValue());
				break;
			}
			// Id 27 reads the emergency first aid resource's previous value, and the basic_tools
			// group follows at 28 to 34, as in evaluate.
			case 27 : 
			{
				value = (java.lang.String)(resources_emergency_first_aid.getOldValue());
				break;
			}
			case 28 : 
			{
				value = (java.lang.String)(resources_basic_tools_sewing_machine.getOldValue());
				break;
			}
			case 29 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_wrench.getOldValue());
				break;
			}
			case 30 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_tools.getOldValue());
				break;
			}
			case 31 : 
			{
				value = (java.lang.String)(resources_basic_tools_chain_saw.getOldValue());
				break;
			}
			case 32 : 
			{
				value = (java.lang.String)(resources_basic_tools_hand_saw.getOldValue());
				break;
			}
			case 33 : 
			{
				value = (java.lang.String)(resources_basic_tools_ropes.getOldValue());
				break;
			}
			case 34 : 
			{
				value = (java.lang.String)(resources_basic_tools_ladder.getOldValue());
				break;
			}
			case 35 : 
			{
				value = (java.lang.String)(resources_emergency_72_hour_kit.getOldValue());
				break;
			}
			case 36 : 
			{
				value = (java.lang.String)(resources_emergency_crutches.getOldValue());
				break;
			}
			case 37 : 
			{
				value = (java.lang.String)(resources_emergency_generator.getOldValue());
				break;
			}
			case 38 : 
			{
				value = (java.lang.String)(resources_emergency_portable_generator.getOldValue());
				break;
			}
			case 39 : 
			{
				value = (java.lang.String)(resources_emergency_kerosene_heater.getOldValue());
				break;
			}
			case 40 : 
			{
				value = (java.lang.String)(resources_emergency_portable_heater.getOldValue());
				break;
			}
			case 41 : 
			{
				value = (java.lang.String)(resources_emergency_gas_lattern.getOldValue());
				break;
			}
			// Id 42 reads the shovel field here too, so the tables stay aligned with evaluate.
			case 42 : 
			{
				value = (java.lang.String)(resources_basic_tools_shovel.getOldValue());
				break;
			}
			case 43 : 
			{
				value = (java.lang.String)(resources_emergency_medical_supplies.getOldValue());
				break;
			}
			case 44 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_snow_plow.getOldValue());
				break;
			}
			case 45 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_loader_bobcat.getOldValue());
				break;
			}
			case 46 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_tractor.getOldValue());
				break;
			}
			case 47 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_bulldozer.getOldValue());
				break;
			}
			case 48 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_backhoe.getOldValue());
				break;
			}
			case 49 : 
			{
				value = (java.lang.String)(resources_food_cooking_food.getOldValue());
				break;
			}
			case 50 : 
			{
				value = (java.lang.String)(resources_food_cooking_private_well.getOldValue());
				break;
			}
			case 51 : 
			{
				value = (java.lang.String)(resources_food_cooking_gas_grill.getOldValue());
				break;
			}
			case 52 : 
			{
				value = (java.lang.String)(resources_food_cooking_charcoal_grill.getOldValue());
				break;
			}
			case 53 : 
			{
				value = (java.lang.String)(resources_food_cooking_water.getOldValue());
				break;
			}
			case 54 : 
			{
				value = (java.lang.String)(resources_food_cooking_freezer_space.getOldValue());
				break;
			}
			case 55 : 
			{
				value = (java.lang.String)(resources_food_cooking_portable_stove.getOldValue());
				break;
			}
			case 56 : 
			{
				value = (java.lang.String)(resources_communication_ham_radio.getOldValue());
				break;
			}
			case 57 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_mobile.getOldValue());
				break;
			}
			case 58 : 
			{
				value = (java.lang.String)(resources_communication_walkie_talkie.getOldValue());
				break;
			}
			case 59 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_station.getOldValue());
				break;
			}
			case 60 : 
			{
				value = (java.lang.String)(resources_communication_weather_radio.getOldValue());
				break;
			}
			case 61 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_wet_dry_vaccuum.getOldValue());
				break;
			}
			case 62 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_sump_pump.getOldValue());
				break;
			}
			case 63 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_water_pump.getOldValue());
				break;
			}
			case 64 : 
			{
				value = (java.lang.String)(resources_specialized_tools_carpentry_tools.getOldValue());
				break;
			}
			case 65 : 
			{
				value = (java.lang.String)(resources_specialized_tools_welder.getOldValue());
				break;
			}
			case 66 : 
			{
				value = (java.lang.String)(resources_specialized_tools_hoist.getOldValue());
				break;
			}
			case 67 : 
			{
				value = (java.lang.String)(resources_specialized_tools_winch_come_along.getOldValue());
				break;
			}
			case 68 : 
			{
				value = (java.lang.String)(resources_specialized_tools_wood_cutting_equipment.getOldValue());
				break;
			}
			case 69 : 
			{
				value = (java.lang.String)(resources_specialized_tools_jack_hammer.getOldValue());
				break;
			}
			case 70 : 
			{
				value = (java.lang.String)(resources_specialized_tools_air_compressor.getOldValue());
				break;
			}
			case 71 : 
			{
				value = (java.lang.String)(resources_specialized_tools_cutting_torch.getOldValue());
				break;
			}
			case 72 : 
			{
				value = (java.lang.String)(resources_bedding_extra_bedrooms.getOldValue());
				break;
			}
			case 73 : 
			{
				value = (java.lang.String)(resources_bedding_sleeping_bags.getOldValue());
				break;
			}
			case 74 : 
			{
				value = (java.lang.String)(resources_bedding_cots.getOldValue());
				break;
			}
			case 75 : 
			{
				value = (java.lang.String)(resources_bedding_inflatable_matress.getOldValue());
				break;
			}
			case 76 : 
			{
				value = (java.lang.String)(resources_bedding_tents.getOldValue());
				break;
			}
			case 77 : 
			{
				value = (java.lang.String)(resources_bedding_extra_beds.getOldValue());
				break;
			}
			// Ids 78 to 85 give the previous record's medical skills, keeping the "pysician"
			// spelling of evaluate.
			case 78 : 
			{
				value = (java.lang.String)(skills_medical_pysician.getOldValue());
				break;
			}
			case 79 : 
			{
				value = (java.lang.String)(skills_medical_nurse.getOldValue());
				break;
			}
			case 80 : 
			{
				value = (java.lang.String)(skills_medical_dentist.getOldValue());
				break;
			}
			case 81 : 
			{
				value = (java.lang.String)(skills_medical_first_aid.getOldValue());
				break;
			}
			case 82 : 
			{
				value = (java.lang.String)(skills_medical_cpr.getOldValue());
				break;
			}
			case 83 : 
			{
				value = (java.lang.String)(skills_medical_medical_technician.getOldValue());
				break;
			}
			case 84 : 
			{
				value = (java.lang.String)(skills_medical_emt.getOldValue());
				break;
			}
			case 85 : 
			{
				value = (java.lang.String)(skills_medical_paramedic.getOldValue());
				break;
			}
			case 86 : 
			{
				value = (java.lang.String)(skills_specialized_skills_carpenter.getOldValue());
				break;
			}
			case 87 : 
			{
				value = (java.lang.String)(skills_specialized_skills_HVAC.getOldValue());
				break;
			}
			case 88 : 
			{
				value = (java.lang.String)(skills_specialized_skills_appliance_repair.getOldValue());
				break;
			}
			case 89 : 
			{
				value = (java.lang.String)(skills_specialized_skills_electrician.getOldValue());
				break;
			}
			case 90 : 
			{
				value = (java.lang.String)(skills_specialized_skills_heavy_equipment_operation.getOldValue());
				break;
			}
			case 91 : 
			{
				value = (java.lang.String)(skills_specialized_skills_auto_mechanic.getOldValue());
				break;
			}
			case 92 : 
			{
				value = (java.lang.String)(skills_search_rescue_military.getOldValue());
				break;
			}
			case 93 : 
			{
				value = (java.lang.String)(skills_search_rescue_cert.getOldValue());
				break;
			}
			case 94 : 
			{
				value = (java.lang.String)(skills_search_rescue_search_rescue.getOldValue());
				break;
			}
			case 95 : 
			{
				value = (java.lang.String)(skills_search_rescue_law_enforcement.getOldValue());
				break;
			}
			case 96 : 
			{
				value = (java.lang.String)(skills_specialized_skills_handyman.getOldValue());
				break;
			}
			case 97 : 
			{
				value = (java.lang.String)(skills_specialized_skills_radio_operator.getOldValue());
				break;
			}
			case 98 : 
			{
				value = (java.lang.String)(skills_specialized_skills_boater.getOldValue());
				break;
			}
			case 99 : 
			{
				value = (java.lang.String)(skills_specialized_skills_bus_driver.getOldValue());
				break;
			}
			// Ids outside 0 to 99 go to evaluateOldRest, never to evaluateRest. That keeps
			// previous-value lookups from mixing with current ones.
			default: value = evaluateOldRest(id);
		}
		// Returns an Integer, Date, String or null, the same range of types as evaluate.
		return value;
	}
	/**
	 * Covers ids 100 to 125 for evaluateOld, with the same id-to-field pairing as evaluateRest but
	 * reading getOldValue. Any other id returns null.
	 */
	private Object evaluateOldRest(int id) throws Throwable
		{
		Object value = null;
		switch (id)
			{
			// Example: evaluateOld(100) misses every case in evaluateOld and reaches this case. It
			// returns skills_specialized_skills_truck_driver's previous value cast to String.
			case 100 : 
			{
				value = (java.lang.String)(skills_specialized_skills_truck_driver.getOldValue());
				break;
			}
			case 101 : 
			{
				value = (java.lang.String)(skills_specialized_skills_plumber.getOldValue());
				break;
			}
			case 102 : 
			{
				value = (java.lang.String)(skills_specialized_skills_window_repair.getOldValue());
				break;
			}
			case 103 : 
			{
				value = (java.lang.String)(skills_specialized_skills_welder.getOldValue());
				break;
			}
			case 104 : 
			{
				value = (java.lang.String)(skills_specialized_skills_cb_radio_operator.getOldValue());
				break;
			}
			// Ids 105 to 108 give the previous record's needs values, with single_sister first, as
			// in evaluateRest.
			case 105 : 
			{
				value = (java.lang.String)(needs_potential_needs_single_sister.getOldValue());
				break;
			}
			case 106 : 
			{
				value = (java.lang.String)(needs_potential_needs_small_children.getOldValue());
				break;
			}
			case 107 : 
			{
				value = (java.lang.String)(needs_potential_needs_elderly_resident.getOldValue());
				break;
			}
			case 108 : 
			{
				value = (java.lang.String)(needs_potential_needs_live_alone.getOldValue());
				break;
			}
			case 109 : 
			{
				value = (java.lang.String)(skills_specialized_skills_engineer.getOldValue());
				break;
			}
			case 110 : 
			{
				value = (java.lang.String)(skills_specialized_skills_painter.getOldValue());
				break;
			}
			case 111 : 
			{
				value = (java.lang.String)(skills_domestic_teacher.getOldValue());
				break;
			}
			case 112 : 
			{
				value = (java.lang.String)(skills_domestic_child_care.getOldValue());
				break;
			}
			case 113 : 
			{
				value = (java.lang.String)(skills_domestic_sewing.getOldValue());
				break;
			}
			case 114 : 
			{
				value = (java.lang.String)(skills_domestic_cooking.getOldValue());
				break;
			}
			case 115 : 
			{
				value = (java.lang.String)(skills_domestic_nutritionist.getOldValue());
				break;
			}
			// Id 116 is other_handicap here as well, so the gap between the two needs groups
			// matches the current-value table.
			case 116 : 
			{
				value = (java.lang.String)(needs_potential_needs_other_handicap.getOldValue());
				break;
			}
			case 117 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_gas.getOldValue());
				break;
			}
			case 118 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_phone.getOldValue());
				break;
			}
			case 119 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_power.getOldValue());
				break;
			}
			case 120 : 
			{
				value = (java.lang.String)(skills_specialized_skills_locksmith.getOldValue());
				break;
			}
			// Ids 121 to 125 end the previous-value table with the same needs fields as
			// evaluateRest.
			case 121 : 
			{
				value = (java.lang.String)(needs_potential_needs_special_medication.getOldValue());
				break;
			}
			case 122 : 
			{
				value = (java.lang.String)(needs_potential_needs_physical_handicap.getOldValue());
				break;
			}
			case 123 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_care_hospice.getOldValue());
				break;
			}
			case 124 : 
			{
				value = (java.lang.String)(needs_potential_needs_no_transportation.getOldValue());
				break;
			}
			case 125 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_hazard_zone.getOldValue());
				break;
			}
			}
		// Null for unmatched ids, otherwise the cast previous value, which may itself be null.
		return value;
	}


	/**
	 * Estimated-value table, which the engine consults when a value is needed before the record's
	 * final value is known. Here every field case reads getValue exactly as evaluate does, so for
	 * any id the result equals evaluate's for the same record. Its helper evaluateEstimatedRest
	 * covers ids 100 to 125.
	 */
	public Object evaluateEstimated(int id) throws Throwable
	{
		// Null default, so an unknown id gives null exactly as in evaluate.
		Object value = null;

		switch (id)
		{
			// The constants for ids 0 to 7 are the same pattern of ones and zeros as in the other
			// two tables.
			case 0 : 
			{
				value = new Integer(1);
				break;
			}
			case 1 : 
			{
				value = new Integer(1);
				break;
			}
			case 2 : 
			{
				value = new Integer(1);
				break;
			}
			case 3 : 
			{
				value = new Integer(0);
				break;
			}
			case 4 : 
			{
				value = new Integer(1);
				break;
			}
			case 5 : 
			{
				value = new Integer(0);
				break;
			}
			case 6 : 
			{
				value = new Integer(1);
				break;
			}
			case 7 : 
			{
				value = new Integer(0);
				break;
			}
			// Id 8 reads the current value, not an old one, so it needs Head_Of_Household
			// initialized just as evaluate does.
			case 8 : 
			{
				value = (java.lang.String)(Head_Of_Household.getValue());
				break;
			}
			// A new Date per call, the same as in the other two tables.
			case 9 : 
			{
				value = new Date();
				break;
			}
			// Ids 10 onward read current field values in the same order as evaluate. For example
			// evaluateEstimated(23) returns resources_transportation_pickup.getValue() as a
			// String.
			case 10 : 
			{
				value = (java.lang.String)(resources_transportation_atv.getValue());
				break;
			}
			case 11 : 
			{
				value = (java.lang.String)(resources_transportation_4wd.getValue());
				break;
			}
			case 12 : 
			{
				value = (java.lang.String)(skills_search_rescue_fire_fighter.getValue());
				break;
			}
			case 13 : 
			{
				value = (java.lang.String)(resources_transportation_tire_chains.getValue());
				break;
			}
			case 14 : 
			{
				value = (java.lang.String)(resources_transportation_motor_home.getValue());
				break;
			}
			case 15 : 
			{
				value = (java.lang.String)(resources_transportation_camper.getValue());
				break;
			}
			case 16 : 
			{
				value = (java.lang.String)(resources_transportation_open_trailer.getValue());
				break;
			}
			case 17 : 
			{
				value = (java.lang.String)(resources_transportation_closed_trailer.getValue());
				break;
			}
			case 18 : 
			{
				value = (java.lang.String)(resources_transportation_trailer_hitch.getValue());
				break;
			}
			case 19 : 
			{
				value = (java.lang.String)(resources_transportation_boat_motor.getValue());
				break;
			}
			case 20 : 
			{
				value = (java.lang.String)(resources_transportation_riding_horses.getValue());
				break;
			}
			case 21 : 
			{
				value = (java.lang.String)(resources_transportation_work_horses.getValue());
				break;
			}
			case 22 : 
			{
				value = (java.lang.String)(resources_transportation_snow_mobile.getValue());
				break;
			}
			case 23 : 
			{
				value = (java.lang.String)(resources_transportation_pickup.getValue());
				break;
			}
			case 24 : 
			{
				value = (java.lang.String)(resources_transportation_flatbed.getValue());
				break;
			}
			case 25 : 
			{
				value = (java.lang.String)(resources_transportation_boat_no_motor.getValue());
				break;
			}
			case 26 : 
			{
				value = (java.lang.String)(resources_transportation_horse_wagon.getValue());
				break;
			}
			case 27 : 
			{
				value = (java.lang.String)(resources_emergency_first_aid.getValue());
				break;
			}
			case 28 : 
			{
				value = (java.lang.String)(resources_basic_tools_sewing_machine.getValue());
				break;
			}
			case 29 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_wrench.getValue());
				break;
			}
			case 30 : 
			{
				value = (java.lang.String)(resources_basic_tools_power_tools.getValue());
				break;
			}
			case 31 : 
			{
				value = (java.lang.String)(resources_basic_tools_chain_saw.getValue());
				break;
			}
			case 32 : 
			{
				value = (java.lang.String)(resources_basic_tools_hand_saw.getValue());
				break;
			}
			case 33 : 
			{
				value = (java.lang.String)(resources_basic_tools_ropes.getValue());
				break;
			}
			case 34 : 
			{
				value = (java.lang.String)(resources_basic_tools_ladder.getValue());
				break;
			}
			case 35 : 
			{
				value = (java.lang.String)(resources_emergency_72_hour_kit.getValue());
				break;
			}
			case 36 : 
			{
				value = (java.lang.String)(resources_emergency_crutches.getValue());
				break;
			}
			case 37 : 
			{
				value = (java.lang.String)(resources_emergency_generator.getValue());
				break;
			}
			case 38 : 
			{
				value = (java.lang.String)(resources_emergency_portable_generator.getValue());
				break;
			}
			case 39 : 
			{
				value = (java.lang.String)(resources_emergency_kerosene_heater.getValue());
				break;
			}
			case 40 : 
			{
				value = (java.lang.String)(resources_emergency_portable_heater.getValue());
				break;
			}
			case 41 : 
			{
				value = (java.lang.String)(resources_emergency_gas_lattern.getValue());
				break;
			}
			case 42 : 
			{
				value = (java.lang.String)(resources_basic_tools_shovel.getValue());
				break;
			}
			case 43 : 
			{
				value = (java.lang.String)(resources_emergency_medical_supplies.getValue());
				break;
			}
			case 44 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_snow_plow.getValue());
				break;
			}
			case 45 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_loader_bobcat.getValue());
				break;
			}
			case 46 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_tractor.getValue());
				break;
			}
			case 47 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_bulldozer.getValue());
				break;
			}
			case 48 : 
			{
				value = (java.lang.String)(resources_heavy_equipment_backhoe.getValue());
				break;
			}
			// Ids 49 to 55, the food_cooking fields, match evaluate's assignment of ids one for
			// one.
			case 49 : 
			{
				value = (java.lang.String)(resources_food_cooking_food.getValue());
				break;
			}
			case 50 : 
			{
				value = (java.lang.String)(resources_food_cooking_private_well.getValue());
				break;
			}
			case 51 : 
			{
				value = (java.lang.String)(resources_food_cooking_gas_grill.getValue());
				break;
			}
			case 52 : 
			{
				value = (java.lang.String)(resources_food_cooking_charcoal_grill.getValue());
				break;
			}
			case 53 : 
			{
				value = (java.lang.String)(resources_food_cooking_water.getValue());
				break;
			}
			case 54 : 
			{
				value = (java.lang.String)(resources_food_cooking_freezer_space.getValue());
				break;
			}
			case 55 : 
			{
				value = (java.lang.String)(resources_food_cooking_portable_stove.getValue());
				break;
			}
			case 56 : 
			{
				value = (java.lang.String)(resources_communication_ham_radio.getValue());
				break;
			}
			case 57 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_mobile.getValue());
				break;
			}
			case 58 : 
			{
				value = (java.lang.String)(resources_communication_walkie_talkie.getValue());
				break;
			}
			case 59 : 
			{
				value = (java.lang.String)(resources_communication_cb_radio_station.getValue());
				break;
			}
			case 60 : 
			{
				value = (java.lang.String)(resources_communication_weather_radio.getValue());
				break;
			}
			case 61 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_wet_dry_vaccuum.getValue());
				break;
			}
			case 62 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_sump_pump.getValue());
				break;
			}
			case 63 : 
			{
				value = (java.lang.String)(resources_miscellaneous_equipment_water_pump.getValue());
				break;
			}
			case 64 : 
			{
				value = (java.lang.String)(resources_specialized_tools_carpentry_tools.getValue());
				break;
			}
			case 65 : 
			{
				value = (java.lang.String)(resources_specialized_tools_welder.getValue());
				break;
			}
			case 66 : 
			{
				value = (java.lang.String)(resources_specialized_tools_hoist.getValue());
				break;
			}
			case 67 : 
			{
				value = (java.lang.String)(resources_specialized_tools_winch_come_along.getValue());
				break;
			}
			case 68 : 
			{
				value = (java.lang.String)(resources_specialized_tools_wood_cutting_equipment.getValue());
				break;
			}
			case 69 : 
			{
				value = (java.lang.String)(resources_specialized_tools_jack_hammer.getValue());
				break;
			}
			case 70 : 
			{
				value = (java.lang.String)(resources_specialized_tools_air_compressor.getValue());
				break;
			}
			case 71 : 
			{
				value = (java.lang.String)(resources_specialized_tools_cutting_torch.getValue());
				break;
			}
			case 72 : 
			{
				value = (java.lang.String)(resources_bedding_extra_bedrooms.getValue());
				break;
			}
			case 73 : 
			{
				value = (java.lang.String)(resources_bedding_sleeping_bags.getValue());
				break;
			}
			case 74 : 
			{
				value = (java.lang.String)(resources_bedding_cots.getValue());
				break;
			}
			case 75 : 
			{
				value = (java.lang.String)(resources_bedding_inflatable_matress.getValue());
				break;
			}
			case 76 : 
			{
				value = (java.lang.String)(resources_bedding_tents.getValue());
				break;
			}
			case 77 : 
			{
				value = (java.lang.String)(resources_bedding_extra_beds.getValue());
				break;
			}
			// Ids 78 to 85 read the same medical skills fields as in evaluate.
			case 78 : 
			{
				value = (java.lang.String)(skills_medical_pysician.getValue());
				break;
			}
			case 79 : 
			{
				value = (java.lang.String)(skills_medical_nurse.getValue());
				break;
			}
			case 80 : 
			{
				value = (java.lang.String)(skills_medical_dentist.getValue());
				break;
			}
			case 81 : 
			{
				value = (java.lang.String)(skills_medical_first_aid.getValue());
				break;
			}
			case 82 : 
			{
				value = (java.lang.String)(skills_medical_cpr.getValue());
				break;
			}
			case 83 : 
			{
				value = (java.lang.String)(skills_medical_medical_technician.getValue());
				break;
			}
			case 84 : 
			{
				value = (java.lang.String)(skills_medical_emt.getValue());
				break;
			}
			case 85 : 
			{
				value = (java.lang.String)(skills_medical_paramedic.getValue());
				break;
			}
			case 86 : 
			{
				value = (java.lang.String)(skills_specialized_skills_carpenter.getValue());
				break;
			}
			case 87 : 
			{
				value = (java.lang.String)(skills_specialized_skills_HVAC.getValue());
				break;
			}
			case 88 : 
			{
				value = (java.lang.String)(skills_specialized_skills_appliance_repair.getValue());
				break;
			}
			case 89 : 
			{
				value = (java.lang.String)(skills_specialized_skills_electrician.getValue());
				break;
			}
			case 90 : 
			{
				value = (java.lang.String)(skills_specialized_skills_heavy_equipment_operation.getValue());
				break;
			}
			case 91 : 
			{
				value = (java.lang.String)(skills_specialized_skills_auto_mechanic.getValue());
				break;
			}
			case 92 : 
			{
				value = (java.lang.String)(skills_search_rescue_military.getValue());
				break;
			}
			case 93 : 
			{
				value = (java.lang.String)(skills_search_rescue_cert.getValue());
				break;
			}
			case 94 : 
			{
				value = (java.lang.String)(skills_search_rescue_search_rescue.getValue());
				break;
			}
			case 95 : 
			{
				value = (java.lang.String)(skills_search_rescue_law_enforcement.getValue());
				break;
			}
			case 96 : 
			{
				value = (java.lang.String)(skills_specialized_skills_handyman.getValue());
				break;
			}
			case 97 : 
			{
				value = (java.lang.String)(skills_specialized_skills_radio_operator.getValue());
				break;
			}
			case 98 : 
			{
				value = (java.lang.String)(skills_specialized_skills_boater.getValue());
				break;
			}
			case 99 : 
			{
				value = (java.lang.String)(skills_specialized_skills_bus_driver.getValue());
				break;
			}
			// Ids outside 0 to 99 go to evaluateEstimatedRest, which mirrors evaluateRest.
			default: value = evaluateEstimatedRest(id);
		}
		// The same result types as evaluate: Integer, Date, String or null.
		return value;
	}
	/**
	 * Covers ids 100 to 125 for evaluateEstimated, reading current values like evaluateRest. Any
	 * unlisted id gives null.
	 */
	private Object evaluateEstimatedRest(int id) throws Throwable
		{
		Object value = null;
		switch (id)
			{
			// Example: evaluateEstimated(104) falls through evaluateEstimated's cases and returns
			// skills_specialized_skills_cb_radio_operator's current value from here.
			case 100 : 
			{
				value = (java.lang.String)(skills_specialized_skills_truck_driver.getValue());
				break;
			}
			case 101 : 
			{
				value = (java.lang.String)(skills_specialized_skills_plumber.getValue());
				break;
			}
			case 102 : 
			{
				value = (java.lang.String)(skills_specialized_skills_window_repair.getValue());
				break;
			}
			case 103 : 
			{
				value = (java.lang.String)(skills_specialized_skills_welder.getValue());
				break;
			}
			case 104 : 
			{
				value = (java.lang.String)(skills_specialized_skills_cb_radio_operator.getValue());
				break;
			}
			// Ids 105 to 108 read the same needs fields as evaluateRest, starting with
			// single_sister.
			case 105 : 
			{
				value = (java.lang.String)(needs_potential_needs_single_sister.getValue());
				break;
			}
			case 106 : 
			{
				value = (java.lang.String)(needs_potential_needs_small_children.getValue());
				break;
			}
			case 107 : 
			{
				value = (java.lang.String)(needs_potential_needs_elderly_resident.getValue());
				break;
			}
			case 108 : 
			{
				value = (java.lang.String)(needs_potential_needs_live_alone.getValue());
				break;
			}
			case 109 : 
			{
				value = (java.lang.String)(skills_specialized_skills_engineer.getValue());
				break;
			}
			case 110 : 
			{
				value = (java.lang.String)(skills_specialized_skills_painter.getValue());
				break;
			}
			case 111 : 
			{
				value = (java.lang.String)(skills_domestic_teacher.getValue());
				break;
			}
			case 112 : 
			{
				value = (java.lang.String)(skills_domestic_child_care.getValue());
				break;
			}
			case 113 : 
			{
				value = (java.lang.String)(skills_domestic_sewing.getValue());
				break;
			}
			case 114 : 
			{
				value = (java.lang.String)(skills_domestic_cooking.getValue());
				break;
			}
			case 115 : 
			{
				value = (java.lang.String)(skills_domestic_nutritionist.getValue());
				break;
			}
			case 116 : 
			{
				value = (java.lang.String)(needs_potential_needs_other_handicap.getValue());
				break;
			}
			// Ids 117 to 119 are the utilities skills, the same as in the other two Rest helpers.
			case 117 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_gas.getValue());
				break;
			}
			case 118 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_phone.getValue());
				break;
			}
			case 119 : 
			{
				value = (java.lang.String)(skills_specialized_skills_utilities_power.getValue());
				break;
			}
			case 120 : 
			{
				value = (java.lang.String)(skills_specialized_skills_locksmith.getValue());
				break;
			}
			case 121 : 
			{
				value = (java.lang.String)(needs_potential_needs_special_medication.getValue());
				break;
			}
			case 122 : 
			{
				value = (java.lang.String)(needs_potential_needs_physical_handicap.getValue());
				break;
			}
			case 123 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_care_hospice.getValue());
				break;
			}
			case 124 : 
			{
				value = (java.lang.String)(needs_potential_needs_no_transportation.getValue());
				break;
			}
			// Id 125 is the last case in this table, matching the last case in the other two.
			case 125 : 
			{
				value = (java.lang.String)(needs_potential_needs_home_hazard_zone.getValue());
				break;
			}
			}
		// The returned value is the field's current string or null, the same as evaluateRest for
		// the same id and record.
		return value;
	}
}
